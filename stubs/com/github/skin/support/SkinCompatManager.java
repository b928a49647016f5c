// Stand-in for skin-support (the app's copy under com.github.skin, not served by any registry), without a
// skin switching engine: the only skin is the app's own resources.
package com.github.skin.support;

import com.github.skin.support.utils.SkinPreference;

public class SkinCompatManager {

    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /** Goes back to the app's own resources. */
    public void restoreDefaultTheme() {
        SkinPreference.getInstance().setSkinName("");
    }
}
