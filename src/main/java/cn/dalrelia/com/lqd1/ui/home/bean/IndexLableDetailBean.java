package cn.dalrelia.com.lqd1.ui.home.bean;

/**
 * A label (tag) attached to an article.
 */
public class IndexLableDetailBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
