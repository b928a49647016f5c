// Stand-in for the DKVideoPlayer fork's live components (com.dueeeke.videocontroller.component.anchor,
// in no release): the app's watermark over the live video; this build draws none.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;

import com.dueeeke.videocontroller.component.ControlComponentView;

public class WatermarkView extends ControlComponentView {

    public WatermarkView(Context context) {
        super(context);
    }
}
