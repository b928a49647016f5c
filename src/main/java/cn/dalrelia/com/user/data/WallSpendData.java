package cn.dalrelia.com.user.data;

/**
 * The signed-in user's spending records, a page of WallSpendListData at a time.
 */
public class WallSpendData {

    /**
     * One spending: what was bought, the amount and the time.
     */
    public static class WallSpendListData {

        private String title;
        private String amount;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
