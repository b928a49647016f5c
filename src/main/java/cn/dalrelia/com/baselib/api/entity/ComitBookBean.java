package cn.dalrelia.com.baselib.api.entity;

/**
 * One odds company in the user's company list, as sent by MatchHttpApi.comitBook.
 */
public class ComitBookBean {
    private String bookId;
    private boolean top;
    private long addTime;
    private int isDefault;

    public String getBookId() {
        return bookId;
    }

    public boolean isTop() {
        return top;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
