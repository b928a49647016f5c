/*
 * Plays a recorded show from a LiveVideoParams carried in the intent. startActivity puts the
 * params under EXTRA_PARAMS. onCreate reads them back, fills the title, the address text and the
 * cover, then gives the address to the DKVideoView and starts it. After that the player follows
 * the activity: it pauses in onPause, resumes in onResume and is released in onDestroy.
 */
package cn.dalrelia.com.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.DKVideoView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd1.data.LiveVideoParams;

/**
 * The replay screen of an anchor's recorded live show: the video player plays the replay's address
 * over its cover, under its title.
 */
public class ImageScaleActivity extends AppCompatActivity {

    /**
     * The extra key that both startActivity and onCreate use; the params arrive only if the two
     * agree.
     */
    private static final String EXTRA_PARAMS = "live_video_params";

    private DKVideoView player;

    /**
     * A null activity or null params starts nothing.
     */
    public static void startActivity(Activity activity, LiveVideoParams params) {
        if (activity == null || params == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ImageScaleActivity.class).putExtra(EXTRA_PARAMS, params));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_replay);
        LiveVideoParams params = (LiveVideoParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        findViewById(R.id.live_replay_back).setOnClickListener(v -> finish());
        // Without params there is nothing to play, so the screen closes at once; player stays
        // null, which the lifecycle methods check for.
        if (params == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.live_replay_title)).setText(params.getTitle());
        ((TextView) findViewById(R.id.live_replay_url)).setText(params.getPlayUrl());
        ImgLoadUtil.loadImage(this, params.getThumbUrl(), (ImageView) findViewById(R.id.live_replay_cover));
        player = findViewById(R.id.live_replay_player);
        player.setUrl(params.getPlayUrl());
        player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // player is null when onCreate returned early, hence this check and the ones below.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Released here so playback does not outlast the screen.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
