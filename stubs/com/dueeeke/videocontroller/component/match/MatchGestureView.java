// Stand-in for the DKVideoPlayer fork's match components (com.dueeeke.videocontroller.component.match,
// in no release): the layer that turns swipes over the video into volume and brightness; this build
// has no gestures, so it only lies over the video.
package com.dueeeke.videocontroller.component.match;

import android.content.Context;

import com.dueeeke.videocontroller.component.ControlComponentView;

public class MatchGestureView extends ControlComponentView {

    public MatchGestureView(Context context) {
        super(context);
    }
}
