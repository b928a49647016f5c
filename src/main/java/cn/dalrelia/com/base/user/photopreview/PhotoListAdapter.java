/*
 * Each page is a new ImageView made in instantiateItem and removed in destroyItem, so no view is
 * reused; the adapter keeps its own copy of the URL list.
 */
package cn.dalrelia.com.base.user.photopreview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.dalrelia.com.common.utils.ImgLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a full-screen picture viewer, one picture (URL) each. A tap on a picture shows or
 * hides the viewer's top and bottom bars.
 */
public class PhotoListAdapter extends PagerAdapter {

    private final View topLayout;
    private final View bottomLayout;
    private final List<String> urls = new ArrayList<>();

    public PhotoListAdapter(View topLayout, View bottomLayout) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    public void setData(List<String> data) {
        // Clearing first means a null list leaves an empty pager; notifyDataSetChanged makes the
        // pager ask getCount again.
        urls.clear();
        if (data != null) {
            urls.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the view itself, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImgLoadUtil.loadImage(container.getContext(), urls.get(position), imageView);
        imageView.setOnClickListener(v -> {
            // Both bars take the value derived from the top bar alone: top VISIBLE hides both,
            // anything else shows both.
            int visibility = topLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            topLayout.setVisibility(visibility);
            bottomLayout.setVisibility(visibility);
        });
        // The view is added to the container before returning, as the pager expects of
        // instantiateItem.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
