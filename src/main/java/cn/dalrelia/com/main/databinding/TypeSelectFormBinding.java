/*
 * Collects twenty-seven typed view references from one layout whose root is a ScrollView. Both
 * inflate overloads build the tree from R.layout.s0, optionally attach it to parent, and pass the
 * root to bind. bind resolves each view by id in field order and stops at the first absent one
 * with a NullPointerException naming that id; otherwise it constructs the instance, so every field
 * is non-null. Seven ids (dw, kl1, kla, klk, klw, klx and xz) are also resolved by
 * AmountFormBinding. Each binding searches only under the root it is given, and one id can back
 * differently named fields in the two.
 */
package cn.dalrelia.com.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.widget.BtTypeSelector;
import cn.dalrelia.com.widget.PowerTextView;

public final class TypeSelectFormBinding implements ViewBinding {
  /**
   * Private root; being a ScrollView, it is what getRoot returns, rather than the inner
   * containerLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PowerTextView primaryPowerText;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * One of two BtTypeSelector fields, resolved from R.id.ke1. The other, secondTypeSelector, comes
   * from R.id.kep, and bind requires both.
   */
  @NonNull
  public final BtTypeSelector typeSelector;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final PowerTextView powerTextOne;

  @NonNull
  public final PowerTextView powerTextTwo;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final PowerTextView actionTextOne;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final PowerTextView actionTextTwo;

  @NonNull
  public final PowerTextView actionTextThree;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final BtTypeSelector secondTypeSelector;

  @NonNull
  public final TextView remarkText;

  /**
   * Declared as plain View, so a view of any class under R.id.keu satisfies the lookup without a
   * cast failure; dividerBottom is typed the same way.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Comes from R.id.kla, the id AmountFormBinding also binds as its EditText.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView balanceText;

  /**
   * Resolved from R.id.klw, which AmountFormBinding binds as secondLabelText; match the two
   * bindings by id, not by field name.
   */
  @NonNull
  public final TextView firstLabelText;

  @NonNull
  public final TextView secondLabelText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView footerText;

  /**
   * Only bind calls this, after every view has passed a null check. Many parameters share a type,
   * so swapped arguments would still compile; bind's final call must follow this order exactly.
   */
  private TypeSelectFormBinding(@NonNull ScrollView rootView, @NonNull PowerTextView primaryPowerText,
      @NonNull LinearLayout containerLayout, @NonNull BtTypeSelector typeSelector,
      @NonNull TextView headerText, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull PowerTextView powerTextOne, @NonNull PowerTextView powerTextTwo,
      @NonNull TextView captionText, @NonNull PowerTextView actionTextOne, @NonNull TextView infoText,
      @NonNull TextView statusText, @NonNull ImageView iconImage, @NonNull TextView detailText,
      @NonNull PowerTextView actionTextTwo, @NonNull PowerTextView actionTextThree,
      @NonNull ImageView arrowImage, @NonNull BtTypeSelector secondTypeSelector,
      @NonNull TextView remarkText, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull EditText inputEdit, @NonNull TextView balanceText, @NonNull TextView firstLabelText,
      @NonNull TextView secondLabelText, @NonNull TextView tipText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryPowerText = primaryPowerText;
    this.containerLayout = containerLayout;
    this.typeSelector = typeSelector;
    this.headerText = headerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.powerTextOne = powerTextOne;
    this.powerTextTwo = powerTextTwo;
    this.captionText = captionText;
    this.actionTextOne = actionTextOne;
    this.infoText = infoText;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.detailText = detailText;
    this.actionTextTwo = actionTextTwo;
    this.actionTextThree = actionTextThree;
    this.arrowImage = arrowImage;
    this.secondTypeSelector = secondTypeSelector;
    this.remarkText = remarkText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.inputEdit = inputEdit;
    this.balanceText = balanceText;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
    this.tipText = tipText;
    this.footerText = footerText;
  }

  /**
   * Returns the same ScrollView bind received; no lookup happens here.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root comes back unattached for the caller to add.
   */
  @NonNull
  public static TypeSelectFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeSelectFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached even when attaching, because LayoutInflater would otherwise return parent.
    // addView then attaches the root itself, and bind still receives the root.
    View root = inflater.inflate(R.layout.s0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-built tree whose root is a ScrollView. Children are checked before the
   * root is cast, so a missing child is reported even when the root has the wrong class.
   */
  @NonNull
  public static TypeSelectFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Each failed check breaks here with id naming the view just looked up; the block ends in a
    // return, so it never completes normally.
    missingId: {
      id = R.id.dw;
      PowerTextView primaryPowerText = ViewBindings.findChildViewById(rootView, id);
      if (primaryPowerText == null) {
        break missingId;
      }

      id = R.id.ke0;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ke1;
      // The result is assigned to BtTypeSelector, so a view of another class under R.id.ke1 throws
      // ClassCastException rather than taking the missing-view path.
      BtTypeSelector typeSelector = ViewBindings.findChildViewById(rootView, id);
      if (typeSelector == null) {
        break missingId;
      }

      id = R.id.ke2;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.ke5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ke6;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.ke7;
      PowerTextView powerTextOne = ViewBindings.findChildViewById(rootView, id);
      if (powerTextOne == null) {
        break missingId;
      }

      id = R.id.ke8;
      PowerTextView powerTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (powerTextTwo == null) {
        break missingId;
      }

      id = R.id.kec;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.ked;
      PowerTextView actionTextOne = ViewBindings.findChildViewById(rootView, id);
      if (actionTextOne == null) {
        break missingId;
      }

      id = R.id.kee;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.keh;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.kei;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.kej;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.kel;
      PowerTextView actionTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionTextTwo == null) {
        break missingId;
      }

      id = R.id.kem;
      PowerTextView actionTextThree = ViewBindings.findChildViewById(rootView, id);
      if (actionTextThree == null) {
        break missingId;
      }

      id = R.id.ken;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.kep;
      BtTypeSelector secondTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (secondTypeSelector == null) {
        break missingId;
      }

      id = R.id.ker;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.keu;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // Lookups move from the ke ids to the kl ids; order only decides which id the error reports
      // when several are missing.
      id = R.id.kl1;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.kla;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.klk;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.klw;
      TextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.klx;
      TextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.kuy;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.xz;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached after all twenty-seven lookups succeed; the ScrollView cast throws
      // ClassCastException for a root of another class.
      return new TypeSelectFormBinding((ScrollView) rootView, primaryPowerText, containerLayout, typeSelector,
          headerText, titleText, subtitleText, powerTextOne, powerTextTwo, captionText,
          actionTextOne, infoText, statusText, iconImage, detailText, actionTextTwo,
          actionTextThree, arrowImage, secondTypeSelector, remarkText, dividerTop, dividerBottom,
          inputEdit, balanceText, firstLabelText, secondLabelText, tipText, footerText);
    }
    // Example: if everything through arrowImage is found but nothing sits under R.id.kep, id holds
    // kep here. The message names secondTypeSelector's id, and later ids such as R.id.ker are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a partly bound form is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
