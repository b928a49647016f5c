package cn.dalrelia.com.lqd2.model.entity;

/**
 * One purchase of a material, as its detail page lists the buyers: {"nickName","price","createdDate"}.
 */
public class MaterialBuy {

    private String nickName;
    private String price;
    private String createdDate;

    public String getNickName() {
        return nickName;
    }

    public String getPrice() {
        return price;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
