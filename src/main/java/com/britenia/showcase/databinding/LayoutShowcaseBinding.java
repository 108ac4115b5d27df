/*
 * View binding for layout_showcase that holds the root RelativeLayout and three child views found
 * by id. Both inflate overloads inflate without attaching, add the root to the parent only when
 * asked, and then call bind. bind checks the children in order and throws on the first one that is
 * missing.
 */
package com.britenia.showcase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenia.showcase.R;

public final class LayoutShowcaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desLeft;

  @NonNull
  public final TextView desRight;

  @NonNull
  public final LinearLayout desView;

  @NonNull
  public final RelativeLayout mainRoot;

  private LayoutShowcaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView desLeft,
      @NonNull TextView desRight, @NonNull LinearLayout desView, @NonNull RelativeLayout mainRoot) {
    this.rootView = rootView;
    this.desLeft = desLeft;
    this.desRight = desRight;
    this.desView = desView;
    this.mainRoot = mainRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by addView below. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.desLeft;
      TextView desLeft = ViewBindings.findChildViewById(rootView, id);
      if (desLeft == null) {
        break missingId;
      }

      id = R.id.desRight;
      TextView desRight = ViewBindings.findChildViewById(rootView, id);
      if (desRight == null) {
        break missingId;
      }

      id = R.id.desView;
      LinearLayout desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      // mainRoot is the root view itself, so rootView and mainRoot point to the same
      // RelativeLayout. A root of any other type fails this cast.
      RelativeLayout mainRoot = (RelativeLayout) rootView;

      return new LayoutShowcaseBinding((RelativeLayout) rootView, desLeft, desRight, desView,
          mainRoot);
    }
    // id still holds the id that was being checked when the block was left. For example, if
    // desRight is absent, the message names desRight's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
