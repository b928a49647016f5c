package cn.dalrelia.com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.user.R;

/**
 * Binds layout k2g, whose root is a FrameLayout. bind resolves eight children by id, among them
 * the two RecyclerViews waf and wav, the ImageFilterView wa3 and the FragmentContainerView wxo,
 * and builds the binding only when all eight are present. inflate delegates to bind after
 * inflating, so both entry points enforce the same checks. Unlike K23, K2a and K2q, this binding
 * has no title bar.
 */
public final class K2gBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout kr1;

  @NonNull
  public final ImageView p5;

  @NonNull
  public final ImageFilterView wa3;

  @NonNull
  public final RecyclerView waf;

  @NonNull
  public final TextView wag;

  @NonNull
  public final TextView waq;

  @NonNull
  public final RecyclerView wav;

  @NonNull
  public final FragmentContainerView wxo;

  private K2gBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout kr1,
      @NonNull ImageView p5, @NonNull ImageFilterView wa3,
      @NonNull RecyclerView waf, @NonNull TextView wag,
      @NonNull TextView waq, @NonNull RecyclerView wav,
      @NonNull FragmentContainerView wxo) {
    this.rootView = rootView;
    this.kr1 = kr1;
    this.p5 = p5;
    this.wa3 = wa3;
    this.waf = waf;
    this.wag = wag;
    this.waq = waq;
    this.wav = wav;
    this.wxo = wxo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K2gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K2gBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only contributes layout params. addView then
    // attaches the root when asked, and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.k2g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2gBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Worked case: if only wav is absent, kr1 through waq are found, id ends as R.id.wav, and the
    // message names wav. wxo is never looked up.
    missingId: {
      id = R.id.kr1;
      RelativeLayout kr1 = ViewBindings.findChildViewById(rootView, id);
      if (kr1 == null) {
        break missingId;
      }

      id = R.id.p5;
      ImageView p5 = ViewBindings.findChildViewById(rootView, id);
      if (p5 == null) {
        break missingId;
      }

      id = R.id.wa3;
      ImageFilterView wa3 = ViewBindings.findChildViewById(rootView, id);
      if (wa3 == null) {
        break missingId;
      }

      id = R.id.waf;
      RecyclerView waf = ViewBindings.findChildViewById(rootView, id);
      if (waf == null) {
        break missingId;
      }

      id = R.id.wag;
      TextView wag = ViewBindings.findChildViewById(rootView, id);
      if (wag == null) {
        break missingId;
      }

      id = R.id.waq;
      TextView waq = ViewBindings.findChildViewById(rootView, id);
      if (waq == null) {
        break missingId;
      }

      id = R.id.wav;
      RecyclerView wav = ViewBindings.findChildViewById(rootView, id);
      if (wav == null) {
        break missingId;
      }

      id = R.id.wxo;
      // wxo is found as an ordinary view. This binding puts no fragment into the container, which
      // is left to the code that uses wxo.
      FragmentContainerView wxo = ViewBindings.findChildViewById(rootView, id);
      if (wxo == null) {
        break missingId;
      }

      // The cast requires the root of k2g to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new K2gBinding((FrameLayout) rootView, kr1, p5, wa3,
          waf, wag, waq, wav, wxo);
    }
    // The message carries the resource name of the missing id, resolved through the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
