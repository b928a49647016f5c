/*
 * Maps layout fragment_my_member_task onto five typed fields plus the root. Either inflate
 * overload ends in bind, which resolves primary_list, scroll_view, secondary_list, tab_selector
 * and title_text one after another beneath the root. It constructs the binding once all five are
 * found. The first null lookup throws a NullPointerException with that id's full resource name, so
 * callers never receive a binding with a missing view.
 */
package cn.dalrelia.com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.common.widget.TabSelector;
import cn.dalrelia.com.user.R;

/**
 * The view binding for layout fragment_my_member_task: the member's last completed tasks (with the
 * link to all of them) and the unfinished tasks by kind under their tabs.
 */
public final class FragmentMyMemberTaskBinding implements ViewBinding {
  /**
   * Root of the tree, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * primaryList and secondaryList are separate RecyclerViews told apart only by their ids.
   */
  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TabSelector tabSelector;

  @NonNull
  public final TextView titleText;

  /**
   * Private. bind is the only caller and passes each view after its null check.
   */
  private FragmentMyMemberTaskBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView primaryList, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView secondaryList, @NonNull TabSelector tabSelector,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.primaryList = primaryList;
    this.scrollView = scrollView;
    this.secondaryList = secondaryList;
    this.tabSelector = tabSelector;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout rather than View, a covariant narrowing of the ViewBinding return
    // type.
    return rootView;
  }

  @NonNull
  public static FragmentMyMemberTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMemberTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When parent is given it only informs the layout params, and the
    // addView below is the sole attach, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_member_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMemberTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with tab_selector missing, three lookups pass, id is R.id.tab_selector at the
    // break, and the message names tab_selector.
    missingId: {
      id = R.id.primary_list;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.tab_selector;
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentMyMemberTaskBinding((LinearLayout) rootView, primaryList, scrollView,
          secondaryList, tabSelector, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
