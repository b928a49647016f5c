/*
 * Gives typed access to the fourteen views of layout activity_offline_res_debug. The inflate
 * overloads produce the view tree and always finish in bind, which looks up every id under the
 * root one at a time, in alphabetical order from amount_input to value_text. The first lookup that
 * returns null aborts the whole bind with a NullPointerException carrying that id's resource name,
 * so a built binding never holds a null field. All view fields are final and public; the root is
 * kept private behind getRoot.
 */
package cn.dalrelia.com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.member.weight.gally.MemAmountView;

/**
 * The view binding for layout activity_offline_res_debug, the 球票→球钻 exchange: the two
 * balances, the member's exchange limits, the amount input with its estimate, the submit button and
 * the rules.
 */
public final class ActivityOfflineResDebugBinding implements ViewBinding {
  /**
   * Top of the view tree. bind casts the root to LinearLayout, so the layout must have one at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditText amountInput;

  @NonNull
  public final TextView captionText;

  /**
   * firstAmountView and secondAmountView share the MemAmountView type and differ only by id.
   * Swapping first_amount_view and second_amount_view in the layout swaps what these fields point
   * to.
   */
  @NonNull
  public final MemAmountView firstAmountView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  /**
   * Each labelNText field maps to the id labelN_text, for N in 2, 3, 4, 6, 7 and 8.
   */
  @NonNull
  public final TextView label2Text;

  @NonNull
  public final TextView label3Text;

  @NonNull
  public final TextView label4Text;

  @NonNull
  public final TextView label6Text;

  @NonNull
  public final TextView label7Text;

  @NonNull
  public final TextView label8Text;

  @NonNull
  public final MemAmountView secondAmountView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView valueText;

  /**
   * Private. Its fifteen parameters arrive from bind in the same order as the fields, root first.
   */
  private ActivityOfflineResDebugBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditText amountInput, @NonNull TextView captionText,
      @NonNull MemAmountView firstAmountView, @NonNull TextView footerText,
      @NonNull TextView hintText, @NonNull TextView label2Text, @NonNull TextView label3Text,
      @NonNull TextView label4Text, @NonNull TextView label6Text, @NonNull TextView label7Text,
      @NonNull TextView label8Text, @NonNull MemAmountView secondAmountView,
      @NonNull CommonTitleBar titleBar, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.captionText = captionText;
    this.firstAmountView = firstAmountView;
    this.footerText = footerText;
    this.hintText = hintText;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label6Text = label6Text;
    this.label7Text = label7Text;
    this.label8Text = label8Text;
    this.secondAmountView = secondAmountView;
    this.titleBar = titleBar;
    this.valueText = valueText;
  }

  /**
   * Returns LinearLayout instead of View, narrowing the ViewBinding return type so no cast is
   * needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineResDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineResDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. parent, if any, only lets the inflater create matching
    // layout params, and the explicit addView below does the one attach.
    View root = inflater.inflate(R.layout.activity_offline_res_debug, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineResDebugBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so at a break id names exactly the view that
    // failed. With hint_text missing, the first four lookups succeed and the error reports
    // hint_text.
    missingId: {
      id = R.id.amount_input;
      CommonEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.first_amount_view;
      MemAmountView firstAmountView = ViewBindings.findChildViewById(rootView, id);
      if (firstAmountView == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.label2_text;
      TextView label2Text = ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.label3_text;
      TextView label3Text = ViewBindings.findChildViewById(rootView, id);
      if (label3Text == null) {
        break missingId;
      }

      id = R.id.label4_text;
      TextView label4Text = ViewBindings.findChildViewById(rootView, id);
      if (label4Text == null) {
        break missingId;
      }

      id = R.id.label6_text;
      TextView label6Text = ViewBindings.findChildViewById(rootView, id);
      if (label6Text == null) {
        break missingId;
      }

      id = R.id.label7_text;
      TextView label7Text = ViewBindings.findChildViewById(rootView, id);
      if (label7Text == null) {
        break missingId;
      }

      id = R.id.label8_text;
      TextView label8Text = ViewBindings.findChildViewById(rootView, id);
      if (label8Text == null) {
        break missingId;
      }

      id = R.id.second_amount_view;
      MemAmountView secondAmountView = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all fourteen lookups succeed.
      return new ActivityOfflineResDebugBinding((LinearLayout) rootView, amountInput, captionText,
          firstAmountView, footerText, hintText, label2Text, label3Text, label4Text, label6Text,
          label7Text, label8Text, secondAmountView, titleBar, valueText);
    }
    // getResourceName expands the numeric id to a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
