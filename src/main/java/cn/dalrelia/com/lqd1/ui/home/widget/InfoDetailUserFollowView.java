/*
 * Inflates the author row into itself and fills it from an InfoDetailUserFollowBean in
 * setUserInfo. The avatar loads as a circle and the name is formatted. The follow button's
 * visibility and selected state come from the bean and the signed-in user id. Taps are wired
 * through setOnFollowClickListener, and after a follow change updateFollowState syncs the button's
 * selection with the bean.
 */
package cn.dalrelia.com.lqd1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.FollowLayout;
import cn.dalrelia.com.lqd1.ui.home.bean.InfoDetailUserFollowBean;
import cn.dalrelia.com.lqd1.ui.home.utils.InfoStringUtil;

/**
 * The author row under an article's title: avatar, name, publish time and a follow button (hidden
 * for the user's own articles and for articles not yet published).
 */
public class InfoDetailUserFollowView extends LinearLayout {

    private final ImageView ivHead;
    private final TextView tvName;
    private final TextView tvTime;
    private final FollowLayout followLayout;

    public InfoDetailUserFollowView(Context context) {
        this(context, null);
    }

    public InfoDetailUserFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.info3_user_follow_view, this, true);
        ivHead = findViewById(R.id.info3_follow_head);
        tvName = findViewById(R.id.info3_follow_name);
        tvTime = findViewById(R.id.info3_follow_time);
        followLayout = findViewById(R.id.info3_follow_button);
    }

    public void setUserInfo(InfoDetailUserFollowBean bean) {
        if (bean == null) {
            // A null bean leaves the row showing whatever it showed before.
            return;
        }
        ImgLoadUtil.loadCircleImage(getContext(), bean.getUserHeadImg(), ivHead);
        tvName.setText(InfoStringUtil.formatName(bean.getUserName()));
        tvTime.setText(bean.getTime());
        // Compares text forms, so a signed-in id of 42 matches a bean id of "42" but not "042".
        boolean self = String.valueOf(LoginManager.getUserId()).equals(bean.getUserId());
        // Only the exact status "2" counts; any other value, including null, hides the button.
        boolean published = "2".equals(bean.getStatus());
        followLayout.setVisibility(self || !published ? View.GONE : View.VISIBLE);
        // The selected state is set even when the button is hidden, so it is already correct if a
        // later bean makes it visible.
        followLayout.setSelected(bean.isHasFollow());
    }

    public void setOnFollowClickListener(View.OnClickListener listener) {
        followLayout.setOnClickListener(listener);
    }

    /**
     * Shows the follow state of bean on the button (view is the button that was tapped).
     */
    public void updateFollowState(View view, InfoDetailUserFollowBean bean) {
        followLayout.setSelected(bean.isHasFollow());
        // Skipping the follow button itself avoids setting it twice; any other view passed in gets
        // the same selected state.
        if (view != null && view != followLayout) {
            view.setSelected(bean.isHasFollow());
        }
    }
}
