/*
 * Feeds a banner with one page per TeamDataTrackingV3 item, each page a single-line TextView
 * showing the item's type description. The banner library calls onCreateHolder to build a page
 * view and onBindView to fill it.
 */
package cn.dalrelia.com.lqd.ui.detail.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.api.data.TeamDataTracking;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of one line of text each: the football data-tracking descriptions that flip by in
 * the score tab.
 */
public class FlipperTextAdapter extends BannerAdapter<TeamDataTracking.TeamDataTrackingV3, FlipperTextAdapter.TextHolder> {

    private final Context context;

    public FlipperTextAdapter(List<TeamDataTracking.TeamDataTrackingV3> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public TextHolder onCreateHolder(ViewGroup parent, int viewType) {
        // A null context passed to the constructor falls back to the banner's own context, so the
        // view can still be built.
        TextView textView = new TextView(context != null ? context : parent.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Keeps a long description on one line instead of wrapping inside the fixed banner page.
        textView.setSingleLine(true);
        return new TextHolder(textView);
    }

    @Override
    public void onBindView(TextHolder holder, TeamDataTracking.TeamDataTrackingV3 data, int position, int size) {
        holder.textView.setText(data.getTypeDes());
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        TextHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
