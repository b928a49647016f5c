package cn.dalrelia.com.user.ui.member.bean;

import java.util.List;

/**
 * One page of the member's ticket-to-diamond exchange history.
 */
public class MemberQiupiaoChangeQiuzuanHistoryiBean {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One exchange. */
    public static class ListBean {
        /** Tickets (球票) exchanged. */
        private int exchangeAmount;
        /** Diamonds (球钻) they gave. */
        private float walletAmount;
        /** 1 when the exchange went through. */
        private int status;
        /** When the exchange was made, as the server formats it. */
        private String createdDate;

        public int getExchangeAmount() {
            return exchangeAmount;
        }

        public float getWalletAmount() {
            return walletAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
