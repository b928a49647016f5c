package cn.dalrelia.com.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd1.data.LiveVideoParams;

/**
 * The replay screen of an anchor's recorded live show. Plain stand-in for the video player subsystem
 * (not in the tree): it shows the replay's cover, title and play address.
 */
public class ImageScaleActivity extends AppCompatActivity {

    private static final String EXTRA_PARAMS = "live_video_params";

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
        if (params == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.live_replay_title)).setText(params.getTitle());
        ((TextView) findViewById(R.id.live_replay_url)).setText(params.getPlayUrl());
        ImgLoadUtil.loadImage(this, params.getThumbUrl(), (ImageView) findViewById(R.id.live_replay_cover));
    }
}
