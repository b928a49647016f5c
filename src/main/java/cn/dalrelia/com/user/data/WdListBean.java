package cn.dalrelia.com.user.data;

import java.util.List;

/**
 * One page of the signed-in user's withdrawal records.
 */
public class WdListBean {

    private int pageNum;
    private int totalPage;
    private List<QzRecordsBean> records;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<QzRecordsBean> getRecords() {
        return records;
    }

    /**
     * A withdrawal: its order number, where it went, amount, status text and time.
     */
    public static class QzRecordsBean {

        private String orderNo;
        private String bankName;
        private String amount;
        private String statusName;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
