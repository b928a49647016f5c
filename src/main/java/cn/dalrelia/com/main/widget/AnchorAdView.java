/*
 * Shows one ad image in the lower end corner of the player's control layer and opens a link when
 * the image is tapped. setAd stores the ad and decides whether the image is visible. The click
 * listener reads the stored ad only when a tap happens, so a later setAd changes the target
 * without registering a new listener. Of the IControlComponent callbacks, only getView does
 * anything: it returns this layout as the component's view.
 */
package cn.dalrelia.com.main.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

import cn.dalrelia.com.baselib.data.live.data.entity.LiveAd;
import cn.dalrelia.com.common.utils.ImgLoadUtil;

/**
 * The anchor's advertisement over the live video, in its lower corner; a tap opens its address.
 * Hidden while the anchor has none.
 */
public class AnchorAdView extends FrameLayout implements IControlComponent {

    private final ImageView image;
    private LiveAd ad;

    public AnchorAdView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setContentDescription("ad");
        // The size is 240 by 135 in raw pixels, because LayoutParams takes pixels and not dp. END
        // anchors the image bottom-right in left-to-right layouts and bottom-left in right-to-left
        // ones.
        addView(image, new LayoutParams(240, 135, Gravity.BOTTOM | Gravity.END));
        // The image starts hidden and stays hidden until setAd supplies an image URL.
        image.setVisibility(GONE);
        image.setOnClickListener(v -> {
            // If no ad is set or its jump URL is empty, a tap does nothing.
            if (ad != null && !TextUtils.isEmpty(ad.getJumpUrl())) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is
                // not an Activity.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getJumpUrl()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public void setAd(LiveAd ad) {
        // The ad is stored before the check, so a later tap uses this ad even if it has no image.
        this.ad = ad;
        // A null ad or an empty image URL hides the image, and no load is started.
        if (ad == null || TextUtils.isEmpty(ad.getImgUrl())) {
            image.setVisibility(GONE);
            return;
        }
        image.setVisibility(VISIBLE);
        ImgLoadUtil.loadImage(getContext(), ad.getImgUrl(), image);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
    }

    @Override
    public void hide(Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void adjustView(int orientation, int space) {
    }
}
