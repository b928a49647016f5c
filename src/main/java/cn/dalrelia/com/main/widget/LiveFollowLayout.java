package cn.dalrelia.com.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.main.R;

/**
 * The follow button of the live room's anchor bar: "+关注" or "已关注", with the anchor's fan count
 * when shown. The count is the one the room opened with (setFansCount, for the follow state of
 * setLastFollowState), moved by one when the user follows or unfollows since. Hidden in the
 * anchor's own room.
 */
public class LiveFollowLayout extends LinearLayout {

    private final TextView followText;
    private final TextView fansText;
    private long fansCount;
    private boolean lastFollowState;

    public LiveFollowLayout(Context context) {
        this(context, null);
    }

    public LiveFollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.liveroom_follow_bg);
        setPadding(24, 8, 24, 8);
        followText = new TextView(context);
        followText.setTextColor(0xFFFFFFFF);
        fansText = new TextView(context);
        fansText.setTextColor(0xCCFFFFFF);
        fansText.setTextSize(10);
        addView(followText);
        addView(fansText);
        setFollowState(false, false);
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
        fansText.setText(String.valueOf(fansCount));
    }

    public void setFansCountVisibility(boolean visible) {
        fansText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLastFollowState(boolean followed) {
        lastFollowState = followed;
    }

    public void setFollowState(boolean followed, boolean isSelf) {
        setVisibility(isSelf ? View.GONE : View.VISIBLE);
        setSelected(followed);
        followText.setText(followed ? "已关注" : "+关注");
        long shown = fansCount + (followed == lastFollowState ? 0 : followed ? 1 : -1);
        fansText.setText(String.valueOf(Math.max(shown, 0)));
    }
}
