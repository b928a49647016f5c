package cn.dalrelia.com.user.data;

/**
 * A payment order as queried: result holds the order.
 */
public class OrderEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The order: id, channel, what was bought (body, with the product logo), the amount in 1/100
     * units, status (see BallTkStatus), creation time in ms and the SDK parameters (param1).
     */
    public static class ResultBean {

        private String payOrderId;
        private String channelId;
        private String body;
        private String qpLogo;
        private String amount;
        private String status;
        private String createTime;
        private String param1;

        public String getPayOrderId() {
            return payOrderId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getBody() {
            return body;
        }

        public String getQpLogo() {
            return qpLogo;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getParam1() {
            return param1;
        }
    }
}
