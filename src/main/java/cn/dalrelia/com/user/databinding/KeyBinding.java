/*
 * Inflates or binds the key layout and keeps its RelativeLayout root with six children: a
 * PlaceholderView, a TextView, a LinearLayout, two RecyclerViews and an ImageView. Both inflate
 * overloads delegate to bind, which finds each child by id in order. bind throws a
 * NullPointerException naming the first id not found. Since the constructor is private, every
 * field is filled once from bind's results and is non-null in any instance.
 */
package cn.dalrelia.com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.user.R;

public final class KeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final ImageView icon;

  private KeyBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull TextView label, @NonNull LinearLayout container, @NonNull RecyclerView listFirst,
      @NonNull RecyclerView listSecond, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.label = label;
    this.container = container;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; addView attaches it afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.l4;
      // Lookups run placeholder, label, container, the two lists, then icon. If only the icon is
      // missing, five lookups succeed and the exception names R.id.wwb.
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.oy;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.w59;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.w5a;
      // listFirst and listSecond are both RecyclerViews identified only by id, so their fields
      // follow R.id.w5a and R.id.w5s respectively.
      RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = R.id.w5s;
      RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = R.id.wwb;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; a different root type throws
      // ClassCastException.
      return new KeyBinding((RelativeLayout) rootView, placeholder, label, container, listFirst,
          listSecond, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
