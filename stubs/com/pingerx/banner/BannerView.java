// Stand-in for the pingerx banner library (com.pingerx.banner, not served by any registry): a pager of
// pages, one per data item, each made and bound by a holder; no auto-play or indicator.
package com.pingerx.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pingerx.banner.holder.BannerHolderCreator;
import com.pingerx.banner.holder.BaseBannerHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerView<T> extends FrameLayout {

    private final ViewPager pager;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <VH extends BaseBannerHolder<T>> void setPages(List<T> data, BannerHolderCreator<T, VH> creator) {
        final List<T> pages = data == null ? new ArrayList<>() : new ArrayList<>(data);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                VH holder = creator.onCreateBannerHolder();
                View page = LayoutInflater.from(container.getContext()).inflate(holder.getHolderResId(), container, false);
                T item = pages.get(position);
                holder.onBindData(page, item);
                page.setOnClickListener(v -> holder.onPageClick(page, position, item));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
