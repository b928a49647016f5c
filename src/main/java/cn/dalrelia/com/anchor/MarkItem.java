package cn.dalrelia.com.anchor;

/**
 * Corner tag of an anchor card: {"img":"...","place":1}; place 1 top right, 2 bottom right, 3 top left,
 * 4 bottom left.
 */
public class MarkItem {

    private String img;
    private int place;

    public String getImg() {
        return img;
    }

    public int getPlace() {
        return place;
    }
}
