package cn.dalrelia.com.lqd1.ui.home.bean;

/**
 * The collect (favourite) state the detail bottom bar shows.
 */
public class CollectBottomBean {

    private boolean collect;

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
