/*
 * Binds a layout whose root is a SmartRefreshLayout to typed fields for a placeholder, a
 * RecyclerView and seven TextViews. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind looks up each required child by id and throws if
 * one is absent, so any instance it returns holds every view. The root is also exposed as
 * refreshLayout, so that field and getRoot return the same object.
 */
package cn.dalrelia.com.lqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.lqd.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LabeledRefreshListBinding implements ViewBinding {
  /**
   * Set from the root passed to bind and returned by getRoot; it is the same instance as
   * refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView teamText;

  @NonNull
  public final TextView statusText;

  private LabeledRefreshListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull PlaceholderView placeholderView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull RecyclerView recyclerView, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull TextView priceText, @NonNull TextView scoreText,
      @NonNull TextView teamText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.dateText = dateText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.scoreText = scoreText;
    this.teamText = teamText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabeledRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the returned view while the
    // parent still supplies layout params; with attachToParent true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.kjh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabeledRefreshListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      id = R.id.kx;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a SmartRefreshLayout
      // fails here with a ClassCastException instead of the missing-view error below.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.liz;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.w5u;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wj5;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.wjc;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.wjh;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.wji;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.wjm;
      TextView teamText = ViewBindings.findChildViewById(rootView, id);
      if (teamText == null) {
        break missingId;
      }

      id = R.id.wjr;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all eight child lookups have returned non-null views.
      return new LabeledRefreshListBinding((SmartRefreshLayout) rootView, placeholderView, refreshLayout,
          titleText, recyclerView, dateText, timeText, priceText, scoreText, teamText, statusText);
    }
    // Each step assigns id before it searches, so id names the lookup that failed; for example, if
    // the date text is absent, id is R.id.wj5 and the exception message carries that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
