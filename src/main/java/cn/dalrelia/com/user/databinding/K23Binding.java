package cn.dalrelia.com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;

/**
 * Binds the root of layout k23 to typed fields. inflate builds the view tree and passes it to
 * bind, which finds the FrameLayout kds and the CommonTitleBar l5 by id and stores them with the
 * root. If either child is missing, bind throws instead of returning a partial binding.
 */
public final class K23Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout kds;

  @NonNull
  public final CommonTitleBar l5;

  private K23Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout kds,
      @NonNull CommonTitleBar l5) {
    this.rootView = rootView;
    this.kds = kds;
    this.l5 = l5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K23Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K23Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params. addView below does the attaching, and it throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.k23, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K23Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.kds;
      FrameLayout kds = ViewBindings.findChildViewById(rootView, id);
      if (kds == null) {
        break missingId;
      }

      id = R.id.l5;
      CommonTitleBar l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new K23Binding((LinearLayout) rootView, kds, l5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
