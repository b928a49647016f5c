package cn.dalrelia.com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds layout k2q, whose LinearLayout root holds a title bar l5, a SmartRefreshLayout l7, a
 * RecyclerView waw, a PlaceholderView kx and four TextViews. bind looks up all eight children in
 * declaration order and throws on the first missing one, so callers can use every field without
 * null checks. Both inflate overloads end in bind, so the same checks apply however the binding is
 * created.
 */
public final class K2qBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final PlaceholderView kx;

  @NonNull
  public final CommonTitleBar l5;

  @NonNull
  public final SmartRefreshLayout l7;

  @NonNull
  public final TextView qb;

  @NonNull
  public final TextView wak;

  @NonNull
  public final RecyclerView waw;

  @NonNull
  public final TextView wax;

  private K2qBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull PlaceholderView kx, @NonNull CommonTitleBar l5,
      @NonNull SmartRefreshLayout l7, @NonNull TextView qb,
      @NonNull TextView wak, @NonNull RecyclerView waw, @NonNull TextView wax) {
    this.rootView = rootView;
    this.b = b;
    this.kx = kx;
    this.l5 = l5;
    this.l7 = l7;
    this.qb = qb;
    this.wak = wak;
    this.waw = waw;
    this.wax = wax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K2qBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K2qBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, addView attaches the root, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.k2q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2qBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Worked case: if only qb is absent, b, kx, l5 and l7 are found, id is left at R.id.qb, and
    // the message names qb.
    missingId: {
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.kx;
      PlaceholderView kx = ViewBindings.findChildViewById(rootView, id);
      if (kx == null) {
        break missingId;
      }

      id = R.id.l5;
      CommonTitleBar l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = R.id.l7;
      // The lookup result is cast to SmartRefreshLayout, so a view with id l7 of another class
      // throws ClassCastException instead of breaking out.
      SmartRefreshLayout l7 = ViewBindings.findChildViewById(rootView, id);
      if (l7 == null) {
        break missingId;
      }

      id = R.id.qb;
      TextView qb = ViewBindings.findChildViewById(rootView, id);
      if (qb == null) {
        break missingId;
      }

      id = R.id.wak;
      TextView wak = ViewBindings.findChildViewById(rootView, id);
      if (wak == null) {
        break missingId;
      }

      id = R.id.waw;
      RecyclerView waw = ViewBindings.findChildViewById(rootView, id);
      if (waw == null) {
        break missingId;
      }

      id = R.id.wax;
      TextView wax = ViewBindings.findChildViewById(rootView, id);
      if (wax == null) {
        break missingId;
      }

      // The root cast requires the top-level view of k2q to be a LinearLayout.
      return new K2qBinding((LinearLayout) rootView, b, kx, l5,
          l7, qb, wak, waw, wax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
