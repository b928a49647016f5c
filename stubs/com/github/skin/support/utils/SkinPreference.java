// Stand-in for skin-support (the app's copy under com.github.skin, not served by any registry), without a
// skin switching engine: the name of the current skin ("" is the app's own resources).
package com.github.skin.support.utils;

public class SkinPreference {

    private static final SkinPreference INSTANCE = new SkinPreference();

    private String skinName = "";

    public static SkinPreference getInstance() {
        return INSTANCE;
    }

    public String getSkinName() {
        return skinName;
    }

    public SkinPreference setSkinName(String skinName) {
        this.skinName = skinName == null ? "" : skinName;
        return this;
    }
}
