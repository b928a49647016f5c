package cn.dalrelia.com.lqd2.model.entity;

/**
 * One price choice of the publish screen's price selector: price ("0" free), pay type, the
 * rule entry it comes from, and whether it may be / is picked.
 */
public class MaterialPublishPrice {

    private String price;
    private String type;
    private boolean enable;
    private boolean selected;
    private MaterialPublishRule.QzEntity entity;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public MaterialPublishRule.QzEntity getEntity() {
        return entity;
    }

    public void setEntity(MaterialPublishRule.QzEntity entity) {
        this.entity = entity;
    }
}
