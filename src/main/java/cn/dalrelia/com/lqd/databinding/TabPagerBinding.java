/*
 * Binds a layout whose root is a LinearLayout to typed fields for a sliding tab strip, a
 * ViewPager, a placeholder, a TextView and two ImageViews. Both inflate overloads end in bind, and
 * bind can also be called on a view that is already inflated. bind checks six children by id and
 * throws naming the first one it cannot find, so a returned instance never holds a null view.
 * container is the root itself, so container and getRoot refer to the same LinearLayout.
 */
package cn.dalrelia.com.lqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.lqd.R;

import com.flyco.tablayout.SlidingTabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView bottomImage;

  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SlidingTabLayout tabLayout, @NonNull ImageView topImage,
      @NonNull ViewPager viewPager, @NonNull PlaceholderView placeholderView,
      @NonNull TextView textView, @NonNull ImageView bottomImage) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.topImage = topImage;
    this.viewPager = viewPager;
    this.placeholderView = placeholderView;
    this.textView = textView;
    this.bottomImage = bottomImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the view passed to bind;
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.kci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // Cast before id is first assigned, so a root of the wrong type throws a ClassCastException
      // here and never reaches the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.k2v;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.k3n;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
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

      id = R.id.oy;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xt;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // rootView and container are the same cast object, passed twice so that getRoot and the
      // public field agree.
      return new TabPagerBinding((LinearLayout) rootView, container, tabLayout, topImage, viewPager,
          placeholderView, textView, bottomImage);
    }
    // id still holds the last id assigned, which is the lookup that failed; if the ViewPager is
    // absent, for example, id is R.id.keo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
