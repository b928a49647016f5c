package cn.dalrelia.com.common.widget.swiperecyclerview;

/**
 * The menu button that was tapped: its side (DIRECTION_LEFT or DIRECTION_RIGHT) and index.
 */
public class SwipeMenuBridge {

    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    private final int direction;
    private final int position;

    SwipeMenuBridge(int direction, int position) {
        this.direction = direction;
        this.position = position;
    }

    public int getDirection() {
        return direction;
    }

    /** The index of the button in its menu. */
    public int getPosition() {
        return position;
    }
}
