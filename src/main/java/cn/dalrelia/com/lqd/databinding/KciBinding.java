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

/**
 * Typed references to the views of R.layout.kci, named after their ids. All of them are non-null
 * once bind returns.
 */
public final class KciBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout k2v;

  @NonNull
  public final ImageView k3n;

  @NonNull
  public final ViewPager keo;

  @NonNull
  public final PlaceholderView kez;

  @NonNull
  public final TextView oy;

  @NonNull
  public final ImageView xt;

  private KciBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout k2v,
      @NonNull ImageView k3n, @NonNull ViewPager keo, @NonNull PlaceholderView kez,
      @NonNull TextView oy, @NonNull ImageView xt) {
    this.rootView = rootView;
    this.k2v = k2v;
    this.k3n = k3n;
    this.keo = keo;
    this.kez = kez;
    this.oy = oy;
    this.xt = xt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KciBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.kci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KciBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception names the first view not found. Lookups after
    // that one are skipped.
    missingId: {
      id = R.id.k2v;
      SlidingTabLayout k2v = ViewBindings.findChildViewById(rootView, id);
      if (k2v == null) {
        break missingId;
      }

      id = R.id.k3n;
      ImageView k3n = ViewBindings.findChildViewById(rootView, id);
      if (k3n == null) {
        break missingId;
      }

      id = R.id.keo;
      ViewPager keo = ViewBindings.findChildViewById(rootView, id);
      if (keo == null) {
        break missingId;
      }

      id = R.id.kez;
      PlaceholderView kez = ViewBindings.findChildViewById(rootView, id);
      if (kez == null) {
        break missingId;
      }

      id = R.id.oy;
      TextView oy = ViewBindings.findChildViewById(rootView, id);
      if (oy == null) {
        break missingId;
      }

      id = R.id.xt;
      ImageView xt = ViewBindings.findChildViewById(rootView, id);
      if (xt == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root class throws ClassCastException here,
      // even though every child was found.
      return new KciBinding((LinearLayout) rootView, k2v, k3n, keo, kez, oy, xt);
    }
    // Reached only through a break above. The resource name makes the message readable instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
