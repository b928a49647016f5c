/*
 * Holds typed references to seven views of the kmw layout under a FrameLayout root: a title bar
 * FrameLayout with its TextView, a SlidingTabLayout, a ViewPager, a RecyclerView, an ImageView and
 * a plain View field named underLine. inflate builds the tree and passes the root to bind. bind
 * looks each id up once and either returns a complete instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package cn.dalrelia.com.lqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.lqd.R;

import com.flyco.tablayout.SlidingTabLayout;

public final class KmwBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * A FrameLayout like the root but a separate view found by id wdk; the root itself is never
   * looked up by id.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View underLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this. The argument order differs from the lookup order: imageView is found
   * last (wmd) but passed first, so the call must follow this signature.
   */
  private KmwBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull SlidingTabLayout tabLayout,
      @NonNull FrameLayout titleBar, @NonNull TextView titleText, @NonNull View underLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.underLine = underLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so bind always gets the kmw root; addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.kmw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmwBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id order from l40 to wmd; a break carries the failing id in id to the throw
    // below.
    missingId: {
      id = R.id.l40;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wd9;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wdk;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wds;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.wdw;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      id = R.id.wdx;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wmd;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven views were found, so a root of another
      // class gives ClassCastException rather than the missing-id message.
      return new KmwBinding((FrameLayout) rootView, imageView, recyclerView, tabLayout, titleBar,
          titleText, underLine, viewPager);
    }
    // Names the first id in lookup order that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
