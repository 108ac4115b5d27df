/*
 * Maps layout resource ids, layout tags and variable ids for the data-binding runtime of this
 * package. Only layout_tooltip is known. getDataBinder turns its resource id into the local key 1
 * through INTERNAL_LAYOUT_ID_LOOKUP and, when the root view carries the tag
 * layout/layout_tooltip_0, builds a LayoutTooltipBindingImpl. getLayoutId goes the other way, from
 * tag to resource id, and convertBrIdToString turns the ids in BR back into names.
 */
package com.britenia.showcase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britenia.showcase.databinding.LayoutTooltipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Names are indexed by the BR ids, so 1 maps to tooltipViewState; the two tables must stay in
   * step.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "tooltipViewState");
    }
  }


  private static final int LAYOUT_LAYOUTTOOLTIP = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Local keys start at 1 because SparseIntArray.get returns 0 for an unknown id, and
    // getDataBinder reads 0 as a layout it does not handle.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.britenia.showcase.R.layout.layout_tooltip, LAYOUT_LAYOUTTOOLTIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTTOOLTIP: {
          // A known layout with any other tag throws instead of building a binding for the wrong
          // view tree.
          if ("layout/layout_tooltip_0".equals(tag)) {
            return new LayoutTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tooltip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even for a known layout with a tag, no binding is built from a view array, so the result is
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, layout/layout_tooltip_0 yields R.layout.layout_tooltip, and a null or unknown
    // tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not in BR, such as 5, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_tooltip_0", com.britenia.showcase.R.layout.layout_tooltip);
    }
  }
}
