/*
 * Binds the generic ResponseListBean to WdItemBean, so Gson decodes each list entry of the
 * response into one of these items by the @SerializedName keys. Every item keeps all its values as
 * private Strings, amounts, times and status included, so callers do any parsing, arithmetic or
 * comparison. Reads and writes are asymmetric: getters pass each field through DefaultV.orEmpty,
 * while setters store what they receive.
 */
package cn.dalrelia.com.user.data;

import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.common.data.bean.ResponseListBean;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 用户提现列表
 */
public class WdrawalListBean extends ResponseListBean<WdrawalListBean.WdItemBean> {

    /**
     * An inner class of the response type; one instance holds a single list entry with sixteen
     * string fields, none of which is computed from another.
     */
    public class WdItemBean{

        @SerializedName("orderId")
        private String orderId;
        /**
         * amount and actualAmount come from separate keys, and this class never derives one from
         * the other, so any difference between them comes from the data.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("account")
        private String account;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("bankType")
        private String bankType;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("approvalBy")
        private String approvalBy;
        @SerializedName("approvalTime")
        private String approvalTime;
        @SerializedName("memo")
        private String memo;
        /**
         * Status arrives as text, so callers that test it must compare strings, for example with
         * equals, not numbers.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("name")
        private String name;
        /**
         * mobile and the other identity fields are plain strings with no format check here.
         */
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("anchorId")
        private String anchorId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("userId")
        private String userId;
        @SerializedName("actualAmount")
        private String actualAmount;

        /**
         * Every getter routes its field through DefaultV.orEmpty, so a key that was missing or
         * null in the JSON reaches callers as whatever that helper returns rather than as the raw
         * field.
         */
        public String getOrderId() {
            return DefaultV.orEmpty(orderId);
        }

        public String getAmount() {
            return DefaultV.orEmpty(amount);
        }

        public String getAccount() {
            return DefaultV.orEmpty(account);
        }

        public String getBankName() {
            return DefaultV.orEmpty(bankName);
        }

        public String getBankType() {
            return DefaultV.orEmpty(bankType);
        }

        public String getCreateTime() {
            return DefaultV.orEmpty(createTime);
        }

        public String getApprovalBy() {
            return DefaultV.orEmpty(approvalBy);
        }

        public String getApprovalTime() {
            return DefaultV.orEmpty(approvalTime);
        }

        public String getMemo() {
            return DefaultV.orEmpty(memo);
        }

        public String getStatus() {
            return DefaultV.orEmpty(status);
        }

        public String getName() {
            return DefaultV.orEmpty(name);
        }

        public String getMobile() {
            return DefaultV.orEmpty(mobile);
        }

        public String getAnchorId() {
            return DefaultV.orEmpty(anchorId);
        }

        public String getNickname() {
            return DefaultV.orEmpty(nickname);
        }

        public String getUserId() {
            return DefaultV.orEmpty(userId);
        }

        public String getActualAmount() {
            return DefaultV.orEmpty(actualAmount);
        }

        /**
         * Setters store the argument unchanged, null included. The getters apply DefaultV.orEmpty
         * again on the next read.
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setApprovalBy(String approvalBy) {
            this.approvalBy = approvalBy;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }
    }
}
