/*
 * Abstract data binding for layout_tooltip that exposes its nine views as final fields and has one
 * bindable variable, the TooltipViewState. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_tooltip, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). Applying the state to the views is left to the concrete
 * subclass, which implements setTooltipViewState and is the class the mapper builds for this
 * layout's tag.
 */
package com.britenia.showcase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britenia.showcase.R;
import com.britenia.showcase.ui.tooltip.TooltipViewState;

public abstract class LayoutTooltipBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLast;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatImageView imageViewBottomArrow;

  @NonNull
  public final AppCompatImageView imageViewTooltipClose;

  @NonNull
  public final AppCompatImageView imageViewTopArrow;

  @NonNull
  public final LinearLayoutCompat linearCompatButtons;

  @NonNull
  public final AppCompatTextView textViewTooltipDescription;

  @NonNull
  public final AppCompatTextView textViewTooltipTitle;

  /**
   * Set by the subclass setter and read by getTooltipViewState and the subclass's executeBindings.
   * It is null until a state is set.
   */
  @Bindable
  protected TooltipViewState mTooltipViewState;

  /**
   * _localFieldCount is the number of observed local fields. LayoutTooltipBindingImpl passes 0.
   */
  protected LayoutTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLast, Button buttonNext, CardView cardContent,
      AppCompatImageView imageViewBottomArrow, AppCompatImageView imageViewTooltipClose,
      AppCompatImageView imageViewTopArrow, LinearLayoutCompat linearCompatButtons,
      AppCompatTextView textViewTooltipDescription, AppCompatTextView textViewTooltipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLast = buttonLast;
    this.buttonNext = buttonNext;
    this.cardContent = cardContent;
    this.imageViewBottomArrow = imageViewBottomArrow;
    this.imageViewTooltipClose = imageViewTooltipClose;
    this.imageViewTopArrow = imageViewTopArrow;
    this.linearCompatButtons = linearCompatButtons;
    this.textViewTooltipDescription = textViewTooltipDescription;
    this.textViewTooltipTitle = textViewTooltipTitle;
  }

  /**
   * The implementation stores the state, marks it dirty and requests a rebind. The views change
   * when the bindings next execute, not inside this call.
   */
  public abstract void setTooltipViewState(@Nullable TooltipViewState tooltipViewState);

  @Nullable
  public TooltipViewState getTooltipViewState() {
    return mTooltipViewState;
  }

  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The runtime looks up a mapper for this layout id. In this package that mapper returns a
    // LayoutTooltipBindingImpl when the root tag is layout/layout_tooltip_0.
    return ViewDataBinding.<LayoutTooltipBinding>inflateInternal(inflater, R.layout.layout_tooltip, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, using the given binding component passed as an Object.
   */
  @Deprecated
  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, with no parent and no attachment.
    return ViewDataBinding.<LayoutTooltipBinding>inflateInternal(inflater, R.layout.layout_tooltip, null, false, component);
  }

  @NonNull
  public static LayoutTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static LayoutTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a LayoutTooltipBinding for this layout id. A view
    // with a different tag makes the mapper throw IllegalArgumentException, and an untagged view
    // makes it throw RuntimeException.
    return (LayoutTooltipBinding)bind(component, view, R.layout.layout_tooltip);
  }
}
