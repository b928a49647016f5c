/*
 * Binds a LinearLayout holding a TabSelector and a ViewPager, kept as final fields for the caller
 * to wire together. inflate builds the view tree and hands it to bind, which is the only way to
 * create an instance and throws NullPointerException naming the first absent id.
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

public final class TabSelectorPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabSelector tabSelector;

  @NonNull
  public final ViewPager viewPager;

  private TabSelectorPagerBinding(@NonNull LinearLayout rootView, @NonNull TabSelector tabSelector,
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
  public static TabSelectorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSelectorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates the layout without attaching it; when attachToParent is true, the root is then
    // added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.z6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSelectorPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.p7;
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      // Checked only after the tab selector was found, so if both are missing the message names
      // the tab selector's id.
      id = R.id.t1;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new TabSelectorPagerBinding((LinearLayout) rootView, tabSelector, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
