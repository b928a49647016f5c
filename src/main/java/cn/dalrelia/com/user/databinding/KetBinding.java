/*
 * Inflates or binds the ket layout and holds typed references to its LinearLayoutCompat root and
 * six children. The children are a TextView, two RecyclerViews, a PlaceholderView, a
 * MyHorizontalScrollView and a TabSelector. Both inflate overloads end in bind, which looks up the
 * children by id in a fixed order. bind throws a NullPointerException naming the first id that is
 * missing. getRoot returns the LinearLayoutCompat type, not a plain LinearLayout.
 */
package cn.dalrelia.com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.widget.MyHorizontalScrollView;
import cn.dalrelia.com.common.widget.TabSelector;
import cn.dalrelia.com.user.R;

public final class KetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final MyHorizontalScrollView scrollView;

  @NonNull
  public final TabSelector tabSelector;

  private KetBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView titleText,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull PlaceholderView placeholder, @NonNull MyHorizontalScrollView scrollView,
      @NonNull TabSelector tabSelector) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.placeholder = placeholder;
    this.scrollView = scrollView;
    this.tabSelector = tabSelector;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape layout params while still
    // returning the layout root. addView performs the attach, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Lookup order is title text, the two lists, placeholder, scroll view, tab selector; the
      // first absent one fixes the id in the exception.
      id = R.id.kuj;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.waw;
      // primaryList and secondaryList share a type and differ only by id, so swapping R.id.waw and
      // R.id.wwk would swap which list each field holds.
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.wwk;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.www;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.wwx;
      MyHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The last lookup; construction happens only once the tab selector is also found.
      id = R.id.y;
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException.
      return new KetBinding((LinearLayoutCompat) rootView, titleText, primaryList, secondaryList,
          placeholder, scrollView, tabSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
