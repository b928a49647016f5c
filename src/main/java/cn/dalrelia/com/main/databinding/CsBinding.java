/*
 * Binds layout R.layout.cs: a LinearLayout root with a Selector and an UnScrollViewPager beneath
 * it. inflate builds the tree and hands its root to bind. bind finds both views by id, fails with
 * the name of the first absent one, and passes them to the private constructor.
 */
package cn.dalrelia.com.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.baselib.widget.UnScrollViewPager;
import cn.dalrelia.com.common.widget.Selector;
import cn.dalrelia.com.main.R;

public final class CsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Selector selector;

  @NonNull
  public final UnScrollViewPager viewPager;

  /**
   * Parameters take selector before viewPager, the reverse of the lookup order in bind, so the
   * call in bind must keep this order.
   */
  private CsBinding(@NonNull LinearLayout rootView, @NonNull Selector selector,
      @NonNull UnScrollViewPager viewPager) {
    this.rootView = rootView;
    this.selector = selector;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The pager, R.id.ku5, is looked up before the selector, R.id.kui, so when both are absent the
    // message names R.id.ku5.
    missingId: {
      id = R.id.ku5;
      UnScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.kui;
      Selector selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new CsBinding((LinearLayout) rootView, selector, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
