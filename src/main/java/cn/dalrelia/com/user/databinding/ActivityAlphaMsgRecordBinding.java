/*
 * Binds layout activity_alpha_msg_record to typed fields. Either inflate overload builds the view
 * tree and calls bind, which finds content_frame, then title_bar, beneath the root. A binding
 * exists only when both were found; otherwise bind throws NullPointerException naming the first
 * absent id, so callers never see a null field.
 */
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
 * The view binding for layout activity_alpha_msg_record: the title bar over the frame that holds
 * the privilege rules (RightsFragment).
 */
public final class ActivityAlphaMsgRecordBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityAlphaMsgRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlphaMsgRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets default layout params and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlphaMsgRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alpha_msg_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlphaMsgRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: a layout with content_frame but no title_bar leaves id at R.id.title_bar, so the
    // message names title_bar, not content_frame.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAlphaMsgRecordBinding((LinearLayout) rootView, contentFrame, titleBar);
    }
    // getResourceName gives the full name, of the form package:id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
