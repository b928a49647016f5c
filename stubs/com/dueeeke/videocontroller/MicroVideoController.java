// Stand-in for the DKVideoPlayer library's controllers (com.dueeeke.videocontroller, not served by
// any registry): the controller of the full-page short videos, with no controls of its own.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class MicroVideoController extends BaseVideoController {

    public MicroVideoController(Context context) {
        super(context);
    }

    public MicroVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
