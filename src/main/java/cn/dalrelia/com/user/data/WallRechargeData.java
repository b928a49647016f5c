package cn.dalrelia.com.user.data;

import java.util.List;

/**
 * One page of the signed-in user's recharge records (walletFlowVOIPage: total pages, records).
 */
public class WallRechargeData {

    private PageBean walletFlowVOIPage;

    public PageBean getWalletFlowVOIPage() {
        return walletFlowVOIPage;
    }

    public static class PageBean {

        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * A recharge: its order id, channel name, amount, status text and time.
     */
    public static class RecordsBean {

        private String payOrderId;
        private String channelName;
        private String amount;
        private String statusName;
        private String createTime;

        public String getPayOrderId() {
            return payOrderId;
        }

        public String getChannelName() {
            return channelName;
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
