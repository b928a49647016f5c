package cn.dalrelia.com.baselib.data.match;

/**
 * A pack of coloured barrages the user owns: its three images, its rank (sorted), the count left
 * and whether it is the chosen one.
 */
public class LivePackData {

    private String colorBarrageLeftUrl;
    private String colorBarrageBottomUrl;
    private String colorBarrageRightUrl;
    private int sorted;
    private int count;
    private boolean selected;

    public String getColorBarrageLeftUrl() {
        return colorBarrageLeftUrl;
    }

    public String getColorBarrageBottomUrl() {
        return colorBarrageBottomUrl;
    }

    public String getColorBarrageRightUrl() {
        return colorBarrageRightUrl;
    }

    public int getSorted() {
        return sorted;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }
}
