package cn.dalrelia.com.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.common.utils.ImgLoadUtil;

/**
 * The app's download invitation beside a full-screen live video: its logo, a line of text, where
 * to find it and the download address (with the user's channel).
 */
public class QrCodeDownloadView extends LinearLayout {

    private final ImageView logo;
    private final TextView content;
    private final TextView address;

    public QrCodeDownloadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        logo = new ImageView(context);
        content = new TextView(context);
        address = new TextView(context);
        addView(logo, new LayoutParams(96, 96));
        addView(content);
        addView(address);
    }

    public void setData(String downloadPath, String logoUrl, String text, String location) {
        ImgLoadUtil.loadImage(getContext(), logoUrl, logo);
        content.setText(text);
        address.setText(location + " " + downloadPath);
    }
}
