/*
 * Holds typed references to the fifteen views of layout R.layout.ba that sit below its FrameLayout
 * root. inflate builds the tree without attaching it, adds it to the parent if asked, then calls
 * bind. bind finds each view by id under the root and throws on the first one that is absent; only
 * when all are found does the private constructor store them. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package cn.dalrelia.com.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.common.widget.STCircleImageView;
import cn.dalrelia.com.main.R;

public final class BaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * avatarImage and backgroundImage share the type STCircleImageView and are told apart only by
   * their ids, R.id.kdk and R.id.s0, so swapping those ids in bind swaps the fields without any
   * error.
   */
  @NonNull
  public final STCircleImageView avatarImage;

  @NonNull
  public final STCircleImageView backgroundImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView followText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Private, so bind is the only way to get an instance and every field is non-null once built.
   * The parameter order differs from the lookup order in bind, so a new view has to be placed at
   * the matching position in both this list and the call in bind.
   */
  private BaBinding(@NonNull FrameLayout rootView, @NonNull STCircleImageView avatarImage,
      @NonNull STCircleImageView backgroundImage, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView closeImage, @NonNull TextView countText, @NonNull ImageView arrowImage,
      @NonNull ImageView badgeImage, @NonNull TextView followText,
      @NonNull RelativeLayout headerLayout, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull ImageView vipIcon,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout infoLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
    this.countText = countText;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.followText = followText;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.vipIcon = vipIcon;
    this.actionLayout = actionLayout;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from one and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.ba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The fifteen lookups run in this order and stop at the first null, and id is assigned before
    // each lookup, so after the break it holds that view's id. For example, if R.id.kdw and
    // R.id.qb are both absent, the lookups never reach R.id.qb and the message names only
    // R.id.kdw.
    missingId: {
      id = R.id.kd3;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.kdk;
      STCircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.kdq;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.kdw;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.ki4;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ki9;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.kib;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.kis;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.kit;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.kiy;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.kj7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.kjb;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.krw;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.qb;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.s0;
      STCircleImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException here after all fifteen lookups succeeded.
      return new BaBinding((FrameLayout) rootView, avatarImage, backgroundImage, bottomLayout,
          closeImage, countText, arrowImage, badgeImage, followText, headerLayout, nameText,
          subtitleText, titleText, vipIcon, actionLayout, infoLayout);
    }
    // getResourceName gives the full package:type/name form of the id for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
