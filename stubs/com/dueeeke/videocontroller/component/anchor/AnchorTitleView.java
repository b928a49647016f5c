// Stand-in for the DKVideoPlayer fork's live components (com.dueeeke.videocontroller.component.anchor,
// in no release): the bar over the top of the live video: the anchor's head and name, the live's
// title, and the follow, cast (投屏) and share buttons, whose taps the room handles.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ControlComponentView;

/**
 * Lays out a top bar with the anchor image, name, title and the follow, cast and share text views,
 * and hands them out through getters for the caller to fill and wire. The follow view's text
 * follows setSelected, and isShow switches the whole component between VISIBLE and GONE.
 */
public class AnchorTitleView extends ControlComponentView {

    private final ImageView ivAnchor;
    private final TextView anchorName;
    private final TextView title;
    private final TextView followView;
    private final TextView shareScreenView;
    private final TextView moreView;

    public AnchorTitleView(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(48, 8, 8, 8);
        ivAnchor = new ImageView(context);
        anchorName = text(context);
        title = text(context);
        followView = new TextView(context) {
            @Override
            public void setSelected(boolean selected) {
                super.setSelected(selected);
                setText(selected ? "已关注" : "关注");
            }
        };
        followView.setTextColor(Color.WHITE);
        followView.setText("关注");
        shareScreenView = text(context);
        shareScreenView.setText("投屏");
        moreView = text(context);
        moreView.setText("分享");
        bar.addView(ivAnchor, new LinearLayout.LayoutParams(72, 72));
        bar.addView(anchorName);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(followView);
        bar.addView(shareScreenView);
        bar.addView(moreView);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(12, 0, 12, 0);
        view.setSingleLine(true);
        return view;
    }

    /** Whether the bar is shown; returns this. */
    public AnchorTitleView isShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public ImageView getIvAnchor() {
        return ivAnchor;
    }

    public TextView getAnchorNameView() {
        return anchorName;
    }

    public TextView getFollowView() {
        return followView;
    }

    public TextView getShareSreenView() {
        return shareScreenView;
    }

    public TextView getMoreView() {
        return moreView;
    }
}
