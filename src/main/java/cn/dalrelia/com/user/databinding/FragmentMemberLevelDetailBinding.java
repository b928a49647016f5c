/*
 * Binds layout fragment_member_level_detail to typed fields. An inflate overload builds the tree
 * and calls bind, which searches beneath the root for icon, list_first, list_second and
 * placeholder in that order. A complete set yields the binding; the first absent id ends in a
 * NullPointerException naming it. Because the constructor is private and only bind calls it, every
 * field of a built instance is non-null.
 */
package cn.dalrelia.com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.user.R;

/**
 * The view binding for layout fragment_member_level_detail: the level column and the privilege
 * columns of the member level table, the icon that opens the privilege rules, and the page
 * placeholder.
 */
public final class FragmentMemberLevelDetailBinding implements ViewBinding {
  /**
   * The root is cast to RelativeLayout in bind, so the layout must start with one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * listFirst and listSecond are both RecyclerViews told apart only by id, so their roles follow
   * the layout, not the type.
   */
  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final PlaceholderView placeholder;

  private FragmentMemberLevelDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond,
      @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.icon = icon;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by addView below, so it happens at most once.
    View root = inflater.inflate(R.layout.fragment_member_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberLevelDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the layout had icon and list_first but lacked list_second, the third break fires with id
    // = R.id.list_second, and list_second is what the error names.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list_first;
      RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = R.id.list_second;
      RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new FragmentMemberLevelDetailBinding((RelativeLayout) rootView, icon, listFirst,
          listSecond, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
