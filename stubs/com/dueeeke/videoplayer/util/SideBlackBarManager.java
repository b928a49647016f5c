// Stand-in for the DKVideoPlayer fork's side-bar helper (com.dueeeke.videoplayer.util, in no release):
// the views shown in the black bars beside a full-screen video of another shape. This build lays
// nothing into them, so clearing them has nothing to do.
package com.dueeeke.videoplayer.util;

public class SideBlackBarManager {

    private static final SideBlackBarManager INSTANCE = new SideBlackBarManager();

    public static SideBlackBarManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
    }
}
