/*
 * Binds a ConstraintLayout row with a TextView on each side of a PowerTextView, and checks that
 * all three exist before building the binding. Callers reach the private constructor only through
 * bind, usually by way of inflate, and read the views through the public final fields.
 */
package cn.dalrelia.com.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.main.R;
import cn.dalrelia.com.widget.PowerTextView;

public final class PowerTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final PowerTextView powerText;

  @NonNull
  public final TextView rightText;

  private PowerTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftText,
      @NonNull PowerTextView powerText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.powerText = powerText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false so that root is the inflated layout itself; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.se, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.k29;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.k2s;
      // The PowerTextView is matched by id and then cast by type inference, so a plain TextView
      // under this id throws ClassCastException.
      PowerTextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.k2t;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new PowerTextItemBinding((ConstraintLayout) rootView, leftText, powerText, rightText);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
