// Stand-in for the DKVideoPlayer fork's controllers (com.dueeeke.videocontroller, in no release): the
// controller of a live video playing in the small window; its only control is the view put on it.
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class LivePIPController extends BaseVideoController {

    public LivePIPController(Context context) {
        super(context);
    }
}
