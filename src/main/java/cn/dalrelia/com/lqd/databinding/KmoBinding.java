/*
 * Holds typed references to the forty child views of the kmo layout, all under a ConstraintLayout
 * root, so callers reach each widget through a final field instead of repeated id lookups. The
 * inflate overloads build the view tree and pass its root to bind. bind can also be called alone
 * on a view tree inflated elsewhere. bind looks each id up in a fixed order and hands the results
 * to the private constructor. Construction is all-or-nothing: the first id that cannot be found
 * ends bind with a NullPointerException naming that resource, so an instance is only ever built
 * with every field set.
 */
package cn.dalrelia.com.lqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.common.widget.PointsView;
import cn.dalrelia.com.common.widget.RecordDetails;
import cn.dalrelia.com.common.widget.Selector;
import cn.dalrelia.com.common.widget.SelectorView;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.widget.PeriodResultView;
import cn.dalrelia.com.widget.PowerTextView;
import cn.dalrelia.com.widget.RangeSeekBar;
import cn.dalrelia.com.widget.TextArrayLineView;

/**
 * Implementing ViewBinding lets code that accepts any binding call getRoot; since every field is
 * final and set once, binding a different view tree needs a new instance from bind.
 */
public final class KmoBinding implements ViewBinding {
  /**
   * Root of the kmo layout; bind casts the view it receives to ConstraintLayout only after all
   * forty lookups succeed, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id l30.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  /**
   * The two PeriodResultView fields come from ids l34 and l36.
   */
  @NonNull
  public final PeriodResultView periodResultView1;

  @NonNull
  public final PeriodResultView periodResultView2;

  /**
   * The five plain fields are typed only as View, so their lookups accept any widget class at l3b,
   * l3f, lgo, ma and m9; note that plainView4Layout comes from ma and plainView5Layout from m9.
   */
  @NonNull
  public final View plainView1Layout;

  @NonNull
  public final View plainView2Layout;

  @NonNull
  public final View plainView3Layout;

  @NonNull
  public final View plainView4Layout;

  @NonNull
  public final View plainView5Layout;

  /**
   * Nine PowerTextView fields: powerText1 comes from klg, the first id bind checks, and powerText2
   * to powerText9 from l35, l38, l39, l3s, l3t, l3v, lgd and lgl in that order.
   */
  @NonNull
  public final PowerTextView powerText1;

  @NonNull
  public final PowerTextView powerText2;

  @NonNull
  public final PowerTextView powerText3;

  @NonNull
  public final PowerTextView powerText4;

  @NonNull
  public final PowerTextView powerText5;

  @NonNull
  public final PowerTextView powerText6;

  @NonNull
  public final PowerTextView powerText7;

  @NonNull
  public final PowerTextView powerText8;

  @NonNull
  public final PowerTextView powerText9;

  /**
   * Twelve PointsView fields, declared with pointsView10 to pointsView12 right after pointsView1;
   * those three come from l3q, l3w and l3x and are looked up between pointsView4 (l3k) and
   * pointsView5 (lgc), while pointsView1 to pointsView4 use l33, l3a, l3g and l3k.
   */
  @NonNull
  public final PointsView pointsView1;

  @NonNull
  public final PointsView pointsView10;

  @NonNull
  public final PointsView pointsView11;

  @NonNull
  public final PointsView pointsView12;

  @NonNull
  public final PointsView pointsView2;

  @NonNull
  public final PointsView pointsView3;

  @NonNull
  public final PointsView pointsView4;

  @NonNull
  public final PointsView pointsView5;

  @NonNull
  public final PointsView pointsView6;

  @NonNull
  public final PointsView pointsView7;

  @NonNull
  public final PointsView pointsView8;

  @NonNull
  public final PointsView pointsView9;

  /**
   * The three RecordDetails fields come from lg2, lgj and lgn.
   */
  @NonNull
  public final RecordDetails recordDetails1;

  @NonNull
  public final RecordDetails recordDetails2;

  @NonNull
  public final RecordDetails recordDetails3;

  /**
   * selector is a Selector from kuo, a different class from the three SelectorView fields, which
   * come from l31, lgm and lgz.
   */
  @NonNull
  public final Selector selector;

  @NonNull
  public final SelectorView selectorView1;

  @NonNull
  public final SelectorView selectorView2;

  @NonNull
  public final SelectorView selectorView3;

  /**
   * Bound from id l3i.
   */
  @NonNull
  public final TextArrayLineView textArrayLineView;

  /**
   * The three TextView fields come from l37, l3p and l3y.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Only bind calls this, and only after every lookup has returned a view. Arguments are
   * positional and many share a type, so swapping two PointsView or PowerTextView arguments still
   * compiles but silently wires the wrong widget; bind's call must follow this exact order, which
   * puts pointsView10 to pointsView12 between pointsView1 and pointsView2.
   */
  private KmoBinding(@NonNull ConstraintLayout rootView, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull PeriodResultView periodResultView1, @NonNull PeriodResultView periodResultView2,
      @NonNull View plainView1Layout, @NonNull View plainView2Layout,
      @NonNull View plainView3Layout, @NonNull View plainView4Layout,
      @NonNull View plainView5Layout,
      @NonNull PowerTextView powerText1, @NonNull PowerTextView powerText2,
      @NonNull PowerTextView powerText3, @NonNull PowerTextView powerText4,
      @NonNull PowerTextView powerText5, @NonNull PowerTextView powerText6,
      @NonNull PowerTextView powerText7, @NonNull PowerTextView powerText8,
      @NonNull PowerTextView powerText9, @NonNull PointsView pointsView1,
      @NonNull PointsView pointsView10, @NonNull PointsView pointsView11,
      @NonNull PointsView pointsView12, @NonNull PointsView pointsView2,
      @NonNull PointsView pointsView3, @NonNull PointsView pointsView4,
      @NonNull PointsView pointsView5, @NonNull PointsView pointsView6,
      @NonNull PointsView pointsView7, @NonNull PointsView pointsView8,
      @NonNull PointsView pointsView9, @NonNull RecordDetails recordDetails1,
      @NonNull RecordDetails recordDetails2, @NonNull RecordDetails recordDetails3,
      @NonNull Selector selector, @NonNull SelectorView selectorView1,
      @NonNull SelectorView selectorView2, @NonNull SelectorView selectorView3,
      @NonNull TextArrayLineView textArrayLineView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on
    // bind.
    this.rootView = rootView;
    this.rangeSeekBar = rangeSeekBar;
    this.periodResultView1 = periodResultView1;
    this.periodResultView2 = periodResultView2;
    this.plainView1Layout = plainView1Layout;
    this.plainView2Layout = plainView2Layout;
    this.plainView3Layout = plainView3Layout;
    this.plainView4Layout = plainView4Layout;
    this.plainView5Layout = plainView5Layout;
    this.powerText1 = powerText1;
    this.powerText2 = powerText2;
    this.powerText3 = powerText3;
    this.powerText4 = powerText4;
    this.powerText5 = powerText5;
    this.powerText6 = powerText6;
    this.powerText7 = powerText7;
    this.powerText8 = powerText8;
    this.powerText9 = powerText9;
    this.pointsView1 = pointsView1;
    this.pointsView10 = pointsView10;
    this.pointsView11 = pointsView11;
    this.pointsView12 = pointsView12;
    this.pointsView2 = pointsView2;
    this.pointsView3 = pointsView3;
    this.pointsView4 = pointsView4;
    this.pointsView5 = pointsView5;
    this.pointsView6 = pointsView6;
    this.pointsView7 = pointsView7;
    this.pointsView8 = pointsView8;
    this.pointsView9 = pointsView9;
    this.recordDetails1 = recordDetails1;
    this.recordDetails2 = recordDetails2;
    this.recordDetails3 = recordDetails3;
    this.selector = selector;
    this.selectorView1 = selectorView1;
    this.selectorView2 = selectorView2;
    this.selectorView3 = selectorView3;
    this.textArrayLineView = textArrayLineView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, whether that came from inflate or
    // from the caller.
    return rootView;
  }

  @NonNull
  public static KmoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given to the inflater only so it can build LayoutParams for the root; attaching is
    // left to addView below, so root is always the kmo root and never the parent. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.kmo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static KmoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the message.
    int id;
    // Every break leaves this block, skipping the return and falling through to the throw. Lookups
    // go in ascending order of id name (klg, kuo, l30 … m9, ma), not field order, so when several
    // views are missing only the first in that order is reported; with klg and kuo both absent,
    // the message names klg.
    missingId: {
      id = R.id.klg;
      // findChildViewById's result is cast to the local's declared type, so a view of another
      // class at klg throws ClassCastException here rather than reaching the null check.
      PowerTextView powerText1 = ViewBindings.findChildViewById(rootView, id);
      if (powerText1 == null) {
        break missingId;
      }

      id = R.id.kuo;
      Selector selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.l30;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.l31;
      SelectorView selectorView1 = ViewBindings.findChildViewById(rootView, id);
      if (selectorView1 == null) {
        break missingId;
      }

      id = R.id.l33;
      PointsView pointsView1 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView1 == null) {
        break missingId;
      }

      id = R.id.l34;
      PeriodResultView periodResultView1 = ViewBindings.findChildViewById(rootView, id);
      if (periodResultView1 == null) {
        break missingId;
      }

      id = R.id.l35;
      PowerTextView powerText2 = ViewBindings.findChildViewById(rootView, id);
      if (powerText2 == null) {
        break missingId;
      }

      id = R.id.l36;
      PeriodResultView periodResultView2 = ViewBindings.findChildViewById(rootView, id);
      if (periodResultView2 == null) {
        break missingId;
      }

      id = R.id.l37;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.l38;
      PowerTextView powerText3 = ViewBindings.findChildViewById(rootView, id);
      if (powerText3 == null) {
        break missingId;
      }

      id = R.id.l39;
      PowerTextView powerText4 = ViewBindings.findChildViewById(rootView, id);
      if (powerText4 == null) {
        break missingId;
      }

      id = R.id.l3a;
      PointsView pointsView2 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView2 == null) {
        break missingId;
      }

      id = R.id.l3b;
      // Because the local is a plain View, this check only proves that some view exists at l3b.
      View plainView1Layout = ViewBindings.findChildViewById(rootView, id);
      if (plainView1Layout == null) {
        break missingId;
      }

      id = R.id.l3f;
      View plainView2Layout = ViewBindings.findChildViewById(rootView, id);
      if (plainView2Layout == null) {
        break missingId;
      }

      id = R.id.l3g;
      PointsView pointsView3 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView3 == null) {
        break missingId;
      }

      id = R.id.l3i;
      TextArrayLineView textArrayLineView = ViewBindings.findChildViewById(rootView, id);
      if (textArrayLineView == null) {
        break missingId;
      }

      id = R.id.l3k;
      PointsView pointsView4 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView4 == null) {
        break missingId;
      }

      id = R.id.l3p;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.l3q;
      // pointsView10 is looked up here, after pointsView4, because l3q sorts after l3k.
      PointsView pointsView10 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView10 == null) {
        break missingId;
      }

      id = R.id.l3s;
      PowerTextView powerText5 = ViewBindings.findChildViewById(rootView, id);
      if (powerText5 == null) {
        break missingId;
      }

      id = R.id.l3t;
      PowerTextView powerText6 = ViewBindings.findChildViewById(rootView, id);
      if (powerText6 == null) {
        break missingId;
      }

      id = R.id.l3v;
      PowerTextView powerText7 = ViewBindings.findChildViewById(rootView, id);
      if (powerText7 == null) {
        break missingId;
      }

      id = R.id.l3w;
      PointsView pointsView11 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView11 == null) {
        break missingId;
      }

      id = R.id.l3x;
      PointsView pointsView12 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView12 == null) {
        break missingId;
      }

      id = R.id.l3y;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.lg2;
      // From lg2 on, the ids leave the l3 range; the order stays alphabetical by id name.
      RecordDetails recordDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (recordDetails1 == null) {
        break missingId;
      }

      id = R.id.lgc;
      PointsView pointsView5 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView5 == null) {
        break missingId;
      }

      id = R.id.lgd;
      PowerTextView powerText8 = ViewBindings.findChildViewById(rootView, id);
      if (powerText8 == null) {
        break missingId;
      }

      id = R.id.lge;
      PointsView pointsView6 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView6 == null) {
        break missingId;
      }

      id = R.id.lgh;
      PointsView pointsView7 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView7 == null) {
        break missingId;
      }

      id = R.id.lgj;
      RecordDetails recordDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (recordDetails2 == null) {
        break missingId;
      }

      id = R.id.lgl;
      PowerTextView powerText9 = ViewBindings.findChildViewById(rootView, id);
      if (powerText9 == null) {
        break missingId;
      }

      id = R.id.lgm;
      SelectorView selectorView2 = ViewBindings.findChildViewById(rootView, id);
      if (selectorView2 == null) {
        break missingId;
      }

      id = R.id.lgn;
      RecordDetails recordDetails3 = ViewBindings.findChildViewById(rootView, id);
      if (recordDetails3 == null) {
        break missingId;
      }

      id = R.id.lgo;
      View plainView3Layout = ViewBindings.findChildViewById(rootView, id);
      if (plainView3Layout == null) {
        break missingId;
      }

      id = R.id.lgr;
      PointsView pointsView8 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView8 == null) {
        break missingId;
      }

      id = R.id.lgu;
      PointsView pointsView9 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView9 == null) {
        break missingId;
      }

      id = R.id.lgz;
      SelectorView selectorView3 = ViewBindings.findChildViewById(rootView, id);
      if (selectorView3 == null) {
        break missingId;
      }

      id = R.id.m9;
      // m9 is checked before ma, so plainView5Layout is found before plainView4Layout and, if both
      // are missing, m9 is the id reported.
      View plainView5Layout = ViewBindings.findChildViewById(rootView, id);
      if (plainView5Layout == null) {
        break missingId;
      }

      id = R.id.ma;
      View plainView4Layout = ViewBindings.findChildViewById(rootView, id);
      if (plainView4Layout == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned a view; the ConstraintLayout cast happens
      // here, after the lookups, so a root of the wrong class gives ClassCastException instead of
      // the missing-id message.
      return new KmoBinding((ConstraintLayout) rootView, rangeSeekBar, periodResultView1,
          periodResultView2, plainView1Layout, plainView2Layout,
          plainView3Layout, plainView4Layout, plainView5Layout, powerText1, powerText2, powerText3,
          powerText4, powerText5, powerText6, powerText7, powerText8, powerText9, pointsView1,
          pointsView10, pointsView11, pointsView12, pointsView2, pointsView3, pointsView4,
          pointsView5, pointsView6, pointsView7, pointsView8, pointsView9, recordDetails1,
          recordDetails2, recordDetails3, selector, selectorView1, selectorView2, selectorView3,
          textArrayLineView, textView1, textView2, textView3);
    }
    // Reached only through a break, so id is the lookup that returned null; getResourceName gives
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, so the log shows which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
