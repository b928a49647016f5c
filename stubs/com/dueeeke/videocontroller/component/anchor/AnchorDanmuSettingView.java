// Stand-in for the DKVideoPlayer fork's live components (com.dueeeke.videocontroller.component.anchor,
// in no release): the danmu settings panel of a full-screen live video; the room opens no settings,
// so it stays closed.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;

import com.dueeeke.videocontroller.component.ControlComponentView;

public class AnchorDanmuSettingView extends ControlComponentView {

    public AnchorDanmuSettingView(Context context) {
        super(context);
        setVisibility(GONE);
    }
}
