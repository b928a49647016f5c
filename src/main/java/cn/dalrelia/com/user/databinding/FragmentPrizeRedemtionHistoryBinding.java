/*
 * Exposes layout fragment_prize_redemtion_history as typed fields. The inflate overloads build the
 * tree and pass it to bind, which looks up six ids beneath the root in alphabetical order, from
 * placeholder to text_third. Only a complete set produces a binding; the first missing id raises a
 * NullPointerException carrying its resource name.
 */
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
import cn.dalrelia.com.user.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The view binding for layout fragment_prize_redemtion_history: the column headers, the
 * refreshable list of exchanges and the page placeholder over it.
 */
public final class FragmentPrizeRedemtionHistoryBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout must have one on top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * textFirst, textFourth and textThird are plain TextViews distinguished only by the ids
   * text_first, text_fourth and text_third.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textThird;

  /**
   * Private. Arguments come from bind in alphabetical id order, root first, each already checked
   * for null.
   */
  private FragmentPrizeRedemtionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textFirst,
      @NonNull TextView textFourth, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textThird = textThird;
  }

  /**
   * Covariant override returning LinearLayout, so callers skip the cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrizeRedemtionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given: the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrizeRedemtionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps it from attaching. The addView below does that when
    // asked, so the view joins parent exactly once.
    View root = inflater.inflate(R.layout.fragment_prize_redemtion_history, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrizeRedemtionHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of checks decides which id is reported. If text_first and text_third are both
    // absent, text_first is checked first and is the one named.
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      return new FragmentPrizeRedemtionHistoryBinding((LinearLayout) rootView, placeholder,
          recyclerView, refreshLayout, textFirst, textFourth, textThird);
    }
    // getResourceName turns the int id into a name of the form package:id/text_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
