/*
 * Binds a LinearLayout with a TabSelector and a ViewPager, following the same inflate-then-bind
 * path as the other bindings: inflate builds the tree, and bind checks each child by id in order
 * before calling the private constructor.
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

import cn.dalrelia.com.common.widget.TabSelector;
import cn.dalrelia.com.main.R;

public final class TabSelectorViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabSelector tabSelector;

  @NonNull
  public final ViewPager viewPager;

  private TabSelectorViewPagerBinding(@NonNull LinearLayout rootView, @NonNull TabSelector tabSelector,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabSelector = tabSelector;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSelectorViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSelectorViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.z8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSelectorViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.p7;
      // The lookup result is cast to TabSelector by inference, so a different view class under
      // this id throws ClassCastException instead of returning null.
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.pg;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Each field is non-null here because any missing lookup leaves the block before this
      // return.
      return new TabSelectorViewPagerBinding((LinearLayout) rootView, tabSelector, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
