package cn.dalrelia.com.user.data;

import java.util.List;

/**
 * One page of the commission withdrawals (pages: the number of pages).
 */
public class RemittanceRecord {

    private String pages;
    private List<RecordsBean> records;

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * A withdrawal: account, amount in 1/100 units, time and status (0 pending, 1 accepted, 2 done).
     */
    public static class RecordsBean {

        private String account;
        private int money;
        private String createTime;
        private int status;

        public String getAccount() {
            return account;
        }

        public int getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
