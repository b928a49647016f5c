/*
 * Gives typed access to the seven views of the my_member layout: two images, two recycler views,
 * two texts and a frame container, held in final fields set once by the private constructor.
 * Callers either inflate the layout or pass an already inflated root to bind. bind looks the views
 * up in a fixed order and fails fast with an exception naming the first missing one, so a layout
 * edit that drops or renames an id fails here rather than later at use.
 */
package cn.dalrelia.com.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalrelia.com.user.R;

/**
 * The view binding for layout my_member, the member centre: back button, points, level image,
 * level gallery, the level's privileges, the link to the level table and the task container.
 */
public final class MyMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout memberTaskContainer;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView secondText;

  private MyMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView filterImage, @NonNull RecyclerView firstRecyclerView,
      @NonNull TextView firstText, @NonNull FrameLayout memberTaskContainer,
      @NonNull RecyclerView secondRecyclerView, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.filterImage = filterImage;
    this.firstRecyclerView = firstRecyclerView;
    this.firstText = firstText;
    this.memberTaskContainer = memberTaskContainer;
    this.secondRecyclerView = secondRecyclerView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container; callers that add the root themselves must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it; attaching is
    // done separately below so the returned root is this layout's own.
    View root = inflater.inflate(R.layout.my_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that failed.
    // Reaching the return inside the block means all seven views were found.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.filter_image;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.first_recycler_view;
      // findChildViewById is generic, so the declared variable type decides the cast; a view with
      // this id but another class throws ClassCastException.
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.member_task_container;
      FrameLayout memberTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberTaskContainer == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the field and getRoot types.
      return new MyMemberBinding((LinearLayout) rootView, avatarImage, filterImage,
          firstRecyclerView, firstText, memberTaskContainer, secondRecyclerView, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
