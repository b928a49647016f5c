package cn.dalrelia.com.baselib.data.match;

/**
 * A pack of coloured danmu the user owns: the three images its bubble is drawn from (left end,
 * bottom, right end), the member level it belongs to (sorted, shown as "V3"), how many are left,
 * and whether it is the one chosen.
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
