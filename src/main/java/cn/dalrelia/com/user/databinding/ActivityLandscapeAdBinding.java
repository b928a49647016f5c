/*
 * Wraps layout activity_landscape_ad. inflate creates the view tree, and bind collects its list,
 * placeholder, refresh layout and title bar into final fields. bind checks the four ids in
 * alphabetical order and stops at the first missing one, throwing a NullPointerException with that
 * id's resource name, so an instance always has all four views.
 */
package cn.dalrelia.com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
 * The view binding for layout activity_landscape_ad. The root must be a RelativeLayout holding
 * views with ids list_view, placeholder_view, refresh_layout and title_bar, or bind throws.
 */
public final class ActivityLandscapeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Private and reached only from bind after every lookup succeeded, so none of the arguments is
   * null.
   */
  private ActivityLandscapeAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listView, @NonNull PlaceholderView placeholderView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.placeholderView = placeholderView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * Covariant override: returns RelativeLayout rather than View, sparing callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandscapeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandscapeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view. parent, when given,
    // only shapes its layout params, and the add happens below if requested.
    View root = inflater.inflate(R.layout.activity_landscape_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandscapeAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each break jumps past the return to the error path with id still set to the
    // view that failed. For example, a missing refresh_layout leaves id = R.id.refresh_layout.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type surfaces only after all four views were
      // found.
      return new ActivityLandscapeAdBinding((RelativeLayout) rootView, listView, placeholderView,
          refreshLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
