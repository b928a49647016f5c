package cn.dalrelia.com.score.data;

import java.util.List;

/**
 * Matches with the same odds in history (/qiutx-score/v10/historySameOdd): the odds value asked
 * about and the matching entries.
 */
public class IndexHistoryData {
    private String valuex;
    private List<IndexHistoryItem> list;

    public String getValuex() {
        return valuex;
    }

    public void setValuex(String valuex) {
        this.valuex = valuex;
    }

    public List<IndexHistoryItem> getList() {
        return list;
    }
}
