// Stand-in for the DKVideoPlayer fork's controllers (com.dueeeke.videocontroller, in no release): the
// controller of an anchor's live video (see StandardVideoController).
package com.dueeeke.videocontroller;

import android.content.Context;

public class AnchorVideoController extends StandardVideoController {

    public AnchorVideoController(Context context) {
        super(context);
    }
}
