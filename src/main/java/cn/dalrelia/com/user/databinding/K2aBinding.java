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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.member.weight.gally.MemAmountView;

/**
 * Binds layout k2a. inflate builds the tree, and bind resolves twenty child views by id in the
 * order fk, l5, oy, r4, wa0, wa1, wa4 to wa9, wab, wae, wai, wap, wat, way, wsx and xz, then hands
 * them with the root to the private constructor. The constructor only stores references, so every
 * public field is non-null and fixed for the life of the binding. The root must be a
 * RelativeLayout, and a single missing child makes bind throw instead of returning a partial
 * result.
 */
public final class K2aBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fk;

  @NonNull
  public final CommonTitleBar l5;

  @NonNull
  public final TextView oy;

  @NonNull
  public final ImageView r4;

  @NonNull
  public final CommonEditText wa0;

  @NonNull
  public final TextView wa1;

  @NonNull
  public final TextView wa4;

  @NonNull
  public final TextView wa5;

  @NonNull
  public final TextView wa6;

  @NonNull
  public final TextView wa7;

  @NonNull
  public final TextView wa8;

  @NonNull
  public final TextView wa9;

  @NonNull
  public final TextView wab;

  @NonNull
  public final MemAmountView wae;

  @NonNull
  public final TextView wai;

  @NonNull
  public final MemAmountView wap;

  @NonNull
  public final TextView wat;

  @NonNull
  public final TextView way;

  @NonNull
  public final LinearLayout wsx;

  @NonNull
  public final TextView xz;

  /**
   * Takes the root and the twenty children in the same order that bind resolves them. Adding a
   * view means changing together the fields, this parameter list, the lookup in bind and the
   * constructor call at its end.
   */
  private K2aBinding(@NonNull RelativeLayout rootView, @NonNull TextView fk,
      @NonNull CommonTitleBar l5, @NonNull TextView oy, @NonNull ImageView r4,
      @NonNull CommonEditText wa0, @NonNull TextView wa1, @NonNull TextView wa4,
      @NonNull TextView wa5, @NonNull TextView wa6, @NonNull TextView wa7, @NonNull TextView wa8,
      @NonNull TextView wa9, @NonNull TextView wab, @NonNull MemAmountView wae,
      @NonNull TextView wai, @NonNull MemAmountView wap, @NonNull TextView wat,
      @NonNull TextView way, @NonNull LinearLayout wsx, @NonNull TextView xz) {
    this.rootView = rootView;
    this.fk = fk;
    this.l5 = l5;
    this.oy = oy;
    this.r4 = r4;
    this.wa0 = wa0;
    this.wa1 = wa1;
    this.wa4 = wa4;
    this.wa5 = wa5;
    this.wa6 = wa6;
    this.wa7 = wa7;
    this.wa8 = wa8;
    this.wa9 = wa9;
    this.wab = wab;
    this.wae = wae;
    this.wai = wai;
    this.wap = wap;
    this.wat = wat;
    this.way = way;
    this.wsx = wsx;
    this.xz = xz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K2aBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K2aBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params here. addView does the attaching, and it throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.k2a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2aBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Worked case: if only wa5 is absent, the checks for fk through wa4 pass, id is set to
    // R.id.wa5 before the break, and the message names wa5. Later views are never searched.
    missingId: {
      id = R.id.fk;
      // findChildViewById searches the root's children and their descendants. Its result is cast
      // to the declared type, so a view with this id but another class throws ClassCastException
      // instead of breaking out.
      TextView fk = ViewBindings.findChildViewById(rootView, id);
      if (fk == null) {
        break missingId;
      }

      id = R.id.l5;
      CommonTitleBar l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = R.id.oy;
      TextView oy = ViewBindings.findChildViewById(rootView, id);
      if (oy == null) {
        break missingId;
      }

      id = R.id.r4;
      ImageView r4 = ViewBindings.findChildViewById(rootView, id);
      if (r4 == null) {
        break missingId;
      }

      id = R.id.wa0;
      CommonEditText wa0 = ViewBindings.findChildViewById(rootView, id);
      if (wa0 == null) {
        break missingId;
      }

      id = R.id.wa1;
      TextView wa1 = ViewBindings.findChildViewById(rootView, id);
      if (wa1 == null) {
        break missingId;
      }

      id = R.id.wa4;
      TextView wa4 = ViewBindings.findChildViewById(rootView, id);
      if (wa4 == null) {
        break missingId;
      }

      id = R.id.wa5;
      TextView wa5 = ViewBindings.findChildViewById(rootView, id);
      if (wa5 == null) {
        break missingId;
      }

      id = R.id.wa6;
      TextView wa6 = ViewBindings.findChildViewById(rootView, id);
      if (wa6 == null) {
        break missingId;
      }

      id = R.id.wa7;
      TextView wa7 = ViewBindings.findChildViewById(rootView, id);
      if (wa7 == null) {
        break missingId;
      }

      id = R.id.wa8;
      TextView wa8 = ViewBindings.findChildViewById(rootView, id);
      if (wa8 == null) {
        break missingId;
      }

      id = R.id.wa9;
      TextView wa9 = ViewBindings.findChildViewById(rootView, id);
      if (wa9 == null) {
        break missingId;
      }

      id = R.id.wab;
      TextView wab = ViewBindings.findChildViewById(rootView, id);
      if (wab == null) {
        break missingId;
      }

      id = R.id.wae;
      // wae and wap are looked up as MemAmountView, so the layout must declare that class, or a
      // subclass, for these ids.
      MemAmountView wae = ViewBindings.findChildViewById(rootView, id);
      if (wae == null) {
        break missingId;
      }

      id = R.id.wai;
      TextView wai = ViewBindings.findChildViewById(rootView, id);
      if (wai == null) {
        break missingId;
      }

      id = R.id.wap;
      MemAmountView wap = ViewBindings.findChildViewById(rootView, id);
      if (wap == null) {
        break missingId;
      }

      id = R.id.wat;
      TextView wat = ViewBindings.findChildViewById(rootView, id);
      if (wat == null) {
        break missingId;
      }

      id = R.id.way;
      TextView way = ViewBindings.findChildViewById(rootView, id);
      if (way == null) {
        break missingId;
      }

      id = R.id.wsx;
      LinearLayout wsx = ViewBindings.findChildViewById(rootView, id);
      if (wsx == null) {
        break missingId;
      }

      id = R.id.xz;
      TextView xz = ViewBindings.findChildViewById(rootView, id);
      if (xz == null) {
        break missingId;
      }

      // The root cast requires the top-level view of k2a to be a RelativeLayout.
      return new K2aBinding((RelativeLayout) rootView, fk, l5, oy, r4, wa0, wa1, wa4, wa5, wa6,
          wa7, wa8, wa9, wab, wae, wai, wap, wat, way, wsx, xz);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // which is then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
