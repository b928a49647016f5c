// Stand-in for the Skeleton library (com.ethanhua:skeleton, not served by any registry): the
// placeholder screen that covers a view while its data loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
