package cn.dalrelia.com.lqd2.model.entity;

/**
 * One material (料) as its detail page shows it:
 * {"id","userId","title","content","price","payType","views","soldCount","createdDate",
 * "authorVo":{"userId","nickname","headUrl",..},"isBuy"}. isBuy: the signed-in user bought it; the
 * server sends content (the paid part) only to a buyer, the author, or for free material.
 */
public class MaterialDetail {

    private String id;
    private String userId;
    private String title;
    private String content;
    private String price;
    private String payType;
    private String views;
    private String soldCount;
    private String createdDate;
    private MaterialData.AuthorVo authorVo;
    private boolean isBuy;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getPayType() {
        return payType;
    }

    public String getViews() {
        return views;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public MaterialData.AuthorVo getAuthorVo() {
        return authorVo;
    }

    public boolean isBuy() {
        return isBuy;
    }
}
