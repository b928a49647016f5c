package cn.dalrelia.com.baselib.api.data;

/**
 * A kind of football data tracking (a streak the tracking rows name) and whether the user keeps
 * it shown.
 */
public class DataTrackingBean {
    private String typeName;
    private boolean select = true;

    public DataTrackingBean(String typeName, boolean select) {
        this.typeName = typeName;
        this.select = select;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
