package cn.dalrelia.com.lqd2.model.entity;

/**
 * One material (料) as its detail page shows it:
 * {"id","userId","title","content","price","views","soldCount","createdDate",
 * "authorVo":{"userId","nickname","headUrl",..}}.
 */
public class MaterialDetail {

    private String id;
    private String userId;
    private String title;
    private String content;
    private String price;
    private String views;
    private String soldCount;
    private String createdDate;
    private MaterialData.AuthorVo authorVo;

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
}
