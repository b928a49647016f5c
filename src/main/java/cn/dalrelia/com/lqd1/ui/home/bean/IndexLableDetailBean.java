package cn.dalrelia.com.lqd1.ui.home.bean;

/**
 * A label (tag) attached to an article, or offered by the tag picker (IMSearchDateActivity), where
 * check says whether it is chosen.
 */
public class IndexLableDetailBean {

    private int id;
    private String name;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String toString() {
        return name;
    }
}
