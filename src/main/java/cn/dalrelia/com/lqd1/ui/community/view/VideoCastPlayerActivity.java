/*
 * Plays a video from the intent extras under a title bar. initView finds the title bar, player and
 * cover. bindEvent wires the back action. initData loads the cover image, hands the URL to the
 * player and starts it. onPause, onResume and onDestroy pass the activity's lifecycle on to the
 * player, so it pauses in the background, resumes on return and is released at the end.
 */
package cn.dalrelia.com.lqd1.ui.community.view;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dueeeke.videoplayer.player.DKVideoView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;

/**
 * Plays one video (extra "videoUrl") under a title bar with a back button; the cover (extra
 * "coverUrl") shows until the video plays. Written from its route and callers (no first-commit
 * code): NavigateToDetailUtil.toVideoPlayer opens it for a post's video.
 */
@Route(path = "/INFORMATION/VideoCastPlayerActivity")
public class VideoCastPlayerActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private DKVideoView videoView;
    private ImageView ivCover;

    @Override
    public int getLayoutId() {
        return R.layout.info2_activity_video_cast_player;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.info2_video_title_bar);
        videoView = findViewById(R.id.info2_video_view);
        ivCover = findViewById(R.id.info2_video_cover);
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        ImgLoadUtil.loadImage(this, getIntent().getStringExtra("coverUrl"), ivCover);
        videoView.setUrl(getIntent().getStringExtra("videoUrl"));
        videoView.start();
        // The cover's visibility is decided once, right after start; nothing in this class changes
        // it later.
        ivCover.setVisibility(videoView.isPlaying() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the base class tears the activity down.
        videoView.release();
        super.onDestroy();
    }
}
