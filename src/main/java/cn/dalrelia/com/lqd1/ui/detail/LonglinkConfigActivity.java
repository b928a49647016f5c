/*
 * Shows a list of image URLs from the intent in a ViewPager2, one full-screen ImageView per page,
 * with an "n/N" counter and an optional share button. initView finds the views. bindEvent keeps
 * the counter in step with the selected page and wires sharing to the intent's share extras.
 * initData fills images, attaches the adapter and jumps to the start index. images is read by both
 * the adapter and the counter, so it is set before the adapter is attached.
 */
package cn.dalrelia.com.lqd1.ui.detail;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.sharesdk.ShareSdkParamBean;
import cn.dalrelia.com.common.sharesdk.ShareSdkUtils;
import cn.dalrelia.com.common.utils.ImgLoadUtil;

/**
 * The image browser (route /INFORMATION/LonglinkConfigActivity): swipes through "IMG_ARRAY"
 * starting at "IMG_INDEX", with "n/N" on top; a tap closes it. Unless "HIDDEN_SHARE", a share
 * button shares the article given by "SHARE_TITLE", "SHARE_CONTENT", "SHARE_ICON", "SHARE_URL".
 * Written from its callers (no first-commit code).
 */
@Route(path = "/INFORMATION/LonglinkConfigActivity")
public class LonglinkConfigActivity extends SystemBarActivity {

    private ViewPager2 pager;
    private TextView tvIndex;
    private TextView tvShare;
    /**
     * Starts empty, so a missing IMG_ARRAY gives an empty pager rather than a null list.
     */
    private List<String> images = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.info3_image_browser;
    }

    @Override
    protected void initView() {
        pager = findViewById(R.id.info3_image_pager);
        tvIndex = findViewById(R.id.info3_image_index);
        tvShare = findViewById(R.id.info3_image_share);
    }

    @Override
    protected void bindEvent() {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page shows "1/N".
                tvIndex.setText((position + 1) + "/" + images.size());
            }
        });
        // The extras are read from the intent at tap time, not stored.
        tvShare.setOnClickListener(v -> ShareSdkUtils.share(this, new ShareSdkParamBean(
                getIntent().getStringExtra("SHARE_TITLE"),
                getIntent().getStringExtra("SHARE_URL"),
                getIntent().getStringExtra("SHARE_CONTENT"),
                getIntent().getStringExtra("SHARE_ICON"),
                getIntent().getStringExtra("SHARE_URL"))));
    }

    @Override
    protected void initData() {
        ArrayList<String> list = getIntent().getStringArrayListExtra("IMG_ARRAY");
        if (list != null) {
            // The list from the intent becomes the adapter's data; without it the empty default is
            // kept.
            images = list;
        }
        // Sharing is hidden when the caller asks for it, or when there is no SHARE_URL.
        boolean hideShare = getIntent().getBooleanExtra("HIDDEN_SHARE", false)
                || getIntent().getStringExtra("SHARE_URL") == null;
        tvShare.setVisibility(hideShare ? android.view.View.GONE : android.view.View.VISIBLE);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any image closes the browser.
                image.setOnClickListener(v -> finish());
                // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImgLoadUtil.loadImage(LonglinkConfigActivity.this, images.get(position), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        int index = getIntent().getIntExtra("IMG_INDEX", 0);
        // An index out of range, e.g. 5 with 3 images, is ignored and the pager stays on the first
        // image.
        if (index >= 0 && index < images.size()) {
            // false jumps straight to the page without scrolling through the others.
            pager.setCurrentItem(index, false);
        }
        // Set directly so the counter is right from the start; with no images it stays blank.
        // Example: IMG_INDEX 2 with 4 images shows "3/4".
        tvIndex.setText(images.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + images.size());
    }
}
