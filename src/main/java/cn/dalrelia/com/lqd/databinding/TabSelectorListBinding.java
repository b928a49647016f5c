/*
 * Binds a layout whose root is a SmartRefreshLayout to typed fields for a placeholder, a
 * TabSelector and a RecyclerView. Both inflate overloads end in bind, and bind can also be called
 * on a view that is already inflated. bind resolves the three children by id in order and throws
 * naming the first one absent, so any instance it returns holds every view. The root is exposed
 * both through getRoot and as refreshLayout.
 */
package cn.dalrelia.com.lqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.widget.TabSelector;
import cn.dalrelia.com.lqd.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TabSelectorListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabSelector tabSelector;

  @NonNull
  public final RecyclerView recyclerView;

  private TabSelectorListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull PlaceholderView placeholderView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabSelector tabSelector, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.refreshLayout = refreshLayout;
    this.tabSelector = tabSelector;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSelectorListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSelectorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the view bound below; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.kjc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSelectorListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      id = R.id.kx;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Taken by casting the root, not by id lookup, so a root that is not a SmartRefreshLayout
      // throws a ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.w5l;
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.w5u;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TabSelectorListBinding((SmartRefreshLayout) rootView, placeholderView, refreshLayout,
          tabSelector, recyclerView);
    }
    // id holds the failed lookup's id, because each step sets it first; a missing TabSelector
    // gives R.id.w5l.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
