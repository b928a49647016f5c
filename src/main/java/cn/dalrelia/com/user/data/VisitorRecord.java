package cn.dalrelia.com.user.data;

import java.util.List;

/**
 * One page of the people who came through the user's invitation (pages: the number of pages).
 */
public class VisitorRecord {

    private String pages;
    private List<RecordsBean> records;

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * A visitor: phone number, the time of the visit and the commission earned (1/100 units).
     */
    public static class RecordsBean {

        private String mobile;
        private String createTsStr;
        private int commiss;

        public String getMobile() {
            return mobile;
        }

        public String getCreateTsStr() {
            return createTsStr;
        }

        public int getCommiss() {
            return commiss;
        }
    }
}
