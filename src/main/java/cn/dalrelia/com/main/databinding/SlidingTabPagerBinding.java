/*
 * Binds a LinearLayout screen holding a SlidingTabLayout, a ViewPager and a PlaceholderView, and
 * also exposes the root itself as contentLayout. bind casts the root first and then looks up the
 * three children in order, so a root of the wrong type fails with ClassCastException before any id
 * is checked. Both inflate overloads finish in bind.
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
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.main.R;

import com.flyco.tablayout.SlidingTabLayout;

public final class SlidingTabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no separate lookup is done for it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final PlaceholderView placeholderView;

  private SlidingTabPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingTabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and attaching afterwards means root is the inflated layout itself, which
    // bind needs as its root.
    View root = inflater.inflate(R.layout.sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingTabPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    LinearLayout contentLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.k2v;
      // findChildViewById searches the root's children and their descendants but never matches the
      // root itself, so contentLayout is taken from the cast rather than from a lookup.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.keo;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.kez;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as contentLayout.
      return new SlidingTabPagerBinding((LinearLayout) rootView, contentLayout, tabLayout, viewPager,
          placeholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
