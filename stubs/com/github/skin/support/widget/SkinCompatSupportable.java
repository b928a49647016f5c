// Stand-in for skin-support (the app's copy under com.github.skin, not served by any registry), without a
// skin switching engine: a view or screen that re-reads its skin resources in applySkin().
package com.github.skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
