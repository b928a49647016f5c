package cn.dalrelia.com.common.widget.bubbleview;

/**
 * Where a bubble sits relative to its anchor view. Horizontal: {@link #CENTER} (centred on the
 * anchor), {@link #ALIGN_LEFT}, {@link #ALIGN_RIGHT}. Vertical: {@link #CENTER} (over the anchor's
 * middle), {@link #BELOW}, {@link #ABOVE}.
 */
public class RelativePos {

    public static final int CENTER = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int BELOW = 1;
    public static final int ABOVE = 2;

    private final int horizontalRelate;
    private final int verticalRelate;

    public RelativePos(int horizontalRelate, int verticalRelate) {
        this.horizontalRelate = horizontalRelate;
        this.verticalRelate = verticalRelate;
    }

    public int getHorizontalRelate() {
        return horizontalRelate;
    }

    public int getVerticalRelate() {
        return verticalRelate;
    }
}
