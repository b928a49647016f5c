package cn.dalrelia.com.score.data;

/**
 * One entry of IndexHistoryData. The first entry gets a reference back to the whole result.
 */
public class IndexHistoryItem {
    private String ovalue;
    // Back reference set after parsing; transient so that serializing the result does not loop.
    private transient IndexHistoryData indexHistory;

    public String getOvalue() {
        return ovalue;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setIndexHistory(IndexHistoryData indexHistory) {
        this.indexHistory = indexHistory;
    }
}
