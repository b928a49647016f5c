package cn.dalrelia.com.user.data;

/**
 * A way to earn wealth experience, shown on the wealth-level page with its icon.
 */
public class UserWealthItem {

    private final String title;
    private final String hintTxt;
    private final int resId;

    public UserWealthItem(String title, String hintTxt, int resId) {
        this.title = title;
        this.hintTxt = hintTxt;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public String getHintTxt() {
        return hintTxt;
    }

    public int getResId() {
        return resId;
    }
}
