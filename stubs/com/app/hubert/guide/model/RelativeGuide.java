// Stand-in for the NewbieGuide library (com.app.hubert.guide, not served by any registry):
// a guide layout placed next to a highlighted view: its layout, the side (Gravity.LEFT/TOP/RIGHT/
// BOTTOM) and the padding (px) between the two.
package com.app.hubert.guide.model;

public class RelativeGuide {

    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity) {
        this(layout, gravity, 0);
    }

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
