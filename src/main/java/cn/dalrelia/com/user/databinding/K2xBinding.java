/*
 * Inflates or binds the k2x layout and exposes its LinearLayout root, a content FrameLayout and a
 * CommonTitleBar. Both inflate overloads funnel into bind, which resolves the frame first and the
 * title bar second. bind throws a NullPointerException naming the first id that is absent.
 */
package cn.dalrelia.com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;

public final class K2xBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CommonTitleBar titleBar;

  private K2xBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K2xBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates the view without parent-derived layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K2xBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching happens
    // afterwards via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.k2x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2xBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Because the frame is checked first, a layout missing both views reports R.id.kds, not the
      // title bar's id.
      id = R.id.kds;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.l5;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new K2xBinding((LinearLayout) rootView, contentFrame, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
