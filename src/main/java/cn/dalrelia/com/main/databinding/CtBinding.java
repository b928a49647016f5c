/*
 * Binds layout R.layout.ct under a ConstraintLayout root. The layout holds a tab Selector, two
 * SelectorView instances, a divider and a footer view, a SmartRefreshLayout, a RecyclerView and a
 * PlaceholderView. inflate builds the tree, attaches it if asked and calls bind. bind finds all
 * eight child views by id and stops at the first one absent with a NullPointerException naming it.
 * Otherwise it builds the binding through the private constructor.
 */
package cn.dalrelia.com.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.widget.Selector;
import cn.dalrelia.com.common.widget.SelectorView;
import cn.dalrelia.com.main.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider and footerView are typed only as View, so callers get no subtype methods on them
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View footerView;

  @NonNull
  public final SelectorView firstSelector;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike in CbBinding, the refresh layout here is a child found by R.id.l7, not the root, so it
   * can be missing and is checked like the others.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectorView secondSelector;

  @NonNull
  public final Selector tabSelector;

  private CtBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View footerView, @NonNull SelectorView firstSelector,
      @NonNull PlaceholderView placeholderView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SelectorView secondSelector,
      @NonNull Selector tabSelector) {
    this.rootView = rootView;
    this.divider = divider;
    this.footerView = footerView;
    this.firstSelector = firstSelector;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.secondSelector = secondSelector;
    this.tabSelector = tabSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is a separate step, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.ct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order below, and each assigns id first, so a break leaves id on the view
    // that was null. For example, with R.id.klg and R.id.ma both absent, the exception names
    // R.id.klg and R.id.ma is never looked up.
    missingId: {
      id = R.id.kl3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.klf;
      // firstSelector and secondSelector share the type SelectorView and only the ids R.id.klf and
      // R.id.klv tell them apart, so swapping those ids swaps the fields without any error.
      SelectorView firstSelector = ViewBindings.findChildViewById(rootView, id);
      if (firstSelector == null) {
        break missingId;
      }

      id = R.id.klg;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.klv;
      SelectorView secondSelector = ViewBindings.findChildViewById(rootView, id);
      if (secondSelector == null) {
        break missingId;
      }

      id = R.id.kuo;
      Selector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.l4;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.l7;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ma;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here after all eight lookups succeeded.
      return new CtBinding((ConstraintLayout) rootView, divider, footerView, firstSelector,
          placeholderView, recyclerView, refreshLayout, secondSelector, tabSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
