package cn.dalrelia.com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * The blocking "loading" box of the base screens: a spinning icon over a message. Screens may
 * turn it into a result box (getLoadingIv().setImageResource, getContentTv().setText after
 * stopAnim); the next show() makes it a spinner with the loading text again.
 */
public class LoadingDialog extends Dialog {

    private final ImageView loadingIv;
    private final TextView contentTv;
    private String message;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bases_loading_dialog);
        loadingIv = findViewById(R.id.bases_loading_icon);
        contentTv = findViewById(R.id.bases_loading_text);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    /** The text shown under the spinner; empty for the default loading text. */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void show() {
        loadingIv.setImageResource(R.drawable.bases_loading_ring);
        contentTv.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.bases_loading) : message);
        startAnim();
        super.show();
    }

    @Override
    public void dismiss() {
        stopAnim();
        super.dismiss();
    }

    public void startAnim() {
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        loadingIv.startAnimation(rotate);
    }

    /** Stops the spinning; the icon stays. */
    public void stopAnim() {
        loadingIv.clearAnimation();
    }

    public ImageView getLoadingIv() {
        return loadingIv;
    }

    public TextView getContentTv() {
        return contentTv;
    }
}
