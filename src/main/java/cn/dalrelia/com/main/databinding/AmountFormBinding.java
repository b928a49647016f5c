/*
 * Holds typed references to the views of one inflated layout so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree from R.layout.cy and pass its root
 * to bind. bind looks up twenty-three child views by id in field order and builds the instance
 * through the private constructor only when every one is found. A missing view ends bind with a
 * NullPointerException naming its id, so every field of an instance is non-null. getRoot returns
 * the root bind received, cast to ConstraintLayout.
 */
package cn.dalrelia.com.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.widget.AmountView;
import cn.dalrelia.com.widget.PowerTextView;

public final class AmountFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.dw; TypeSelectFormBinding resolves the same id in its own layout, so the
   * view under it must be a PowerTextView in both layouts.
   */
  @NonNull
  public final PowerTextView primaryPowerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AmountView secondAmountView;

  @NonNull
  public final View separator;

  /**
   * Resolved from R.id.kla, which TypeSelectFormBinding also binds as an EditText field named
   * inputEdit.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final PowerTextView actionText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView firstLabelText;

  /**
   * Resolved from R.id.klw; TypeSelectFormBinding binds that id as firstLabelText, so match the
   * two bindings by id, not by field name.
   */
  @NonNull
  public final TextView secondLabelText;

  @NonNull
  public final TextView thirdLabelText;

  @NonNull
  public final TextView fourthLabelText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final TextView footerText;

  private AmountFormBinding(@NonNull ConstraintLayout rootView, @NonNull PowerTextView primaryPowerText,
      @NonNull TextView titleText, @NonNull View divider, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull AmountView amountView, @NonNull ImageView iconImage,
      @NonNull AmountView secondAmountView, @NonNull View separator, @NonNull EditText inputEdit,
      @NonNull TextView labelText, @NonNull TextView hintText, @NonNull TextView balanceText,
      @NonNull TextView noteText, @NonNull PowerTextView actionText, @NonNull ImageView arrowImage,
      @NonNull TextView firstLabelText, @NonNull TextView secondLabelText,
      @NonNull TextView thirdLabelText, @NonNull TextView fourthLabelText,
      @NonNull ImageView closeImage, @NonNull PlaceholderView placeholderView,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryPowerText = primaryPowerText;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.amountView = amountView;
    this.iconImage = iconImage;
    this.secondAmountView = secondAmountView;
    this.separator = separator;
    this.inputEdit = inputEdit;
    this.labelText = labelText;
    this.hintText = hintText;
    this.balanceText = balanceText;
    this.noteText = noteText;
    this.actionText = actionText;
    this.arrowImage = arrowImage;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
    this.thirdLabelText = thirdLabelText;
    this.fourthLabelText = fourthLabelText;
    this.closeImage = closeImage;
    this.placeholderView = placeholderView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is returned unattached, and the caller must place getRoot() in a
   * hierarchy itself.
   */
  @NonNull
  public static AmountFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves the inflater only for layout params. Inflating detached and then calling addView
   * keeps the inflated root as the value handed to bind, since LayoutInflater returns the parent
   * instead when it attaches.
   */
  @NonNull
  public static AmountFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation of its own, so it also accepts a tree inflated elsewhere, provided the root
   * is a ConstraintLayout and holds every listed id.
   */
  @NonNull
  public static AmountFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Every failed check breaks to the shared error path with id still naming the view just looked
    // up; the block cannot complete normally because it ends in a return.
    missingId: {
      id = R.id.dw;
      // findChildViewById returns null when nothing under rootView carries the id. Because the
      // result is assigned to PowerTextView, a view of another class under this id fails with
      // ClassCastException instead of reaching the error path.
      PowerTextView primaryPowerText = ViewBindings.findChildViewById(rootView, id);
      if (primaryPowerText == null) {
        break missingId;
      }

      id = R.id.kl0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.kl1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Only the listed ids are looked up; any other views in the layout are neither checked nor
      // kept.
      id = R.id.kl4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.kl5;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.kl6;
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.kl7;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.kl8;
      AmountView secondAmountView = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountView == null) {
        break missingId;
      }

      id = R.id.kl9;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.kla;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.klb;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.kli;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.klk;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.klp;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.klq;
      PowerTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.kls;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.klt;
      TextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.klw;
      TextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.klx;
      TextView thirdLabelText = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabelText == null) {
        break missingId;
      }

      id = R.id.kly;
      TextView fourthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabelText == null) {
        break missingId;
      }

      id = R.id.kmt;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.l4;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.xz;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root is cast last, so a root of
      // another class fails here with ClassCastException even when every child exists.
      return new AmountFormBinding((ConstraintLayout) rootView, primaryPowerText, titleText, divider,
          subtitleText, valueText, amountView, iconImage, secondAmountView, separator, inputEdit,
          labelText, hintText, balanceText, noteText, actionText, arrowImage, firstLabelText,
          secondLabelText, thirdLabelText, fourthLabelText, closeImage, placeholderView, footerText);
    }
    // Example: if every view through subtitleText is found but R.id.kl5 is absent, id still holds
    // kl5 here. The message then carries that id's resource name in package:type/entry form, not
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
