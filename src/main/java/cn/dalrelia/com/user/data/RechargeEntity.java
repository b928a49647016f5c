package cn.dalrelia.com.user.data;

/**
 * A recharge order as placed: its id, the SDK parameters of an app payment (JSON text) and, for a
 * channel paid on a web page, that page's address.
 */
public class RechargeEntity {

    private String payOrderId;
    private String payParams;
    private DataBean data;

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPayParams() {
        return payParams;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String pay_url;
        private String payUrl;

        public String getPay_url() {
            return pay_url;
        }

        public String getPayUrl() {
            return payUrl;
        }
    }

    /**
     * The parameters of a WeChat app payment.
     */
    public static class PayParamsBean {

        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
