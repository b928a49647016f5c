package cn.dalrelia.com.lqd2.model.entity;

/**
 * Posted on "KEY_MATERIAL_BUY_SUCCESS" when material proId was bought.
 */
public class EventMtlBuyBean {

    private final String proId;

    public EventMtlBuyBean(String proId) {
        this.proId = proId;
    }

    public String getProId() {
        return proId;
    }
}
