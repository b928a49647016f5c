package cn.dalrelia.com.lqd2.model.entity;

/**
 * The rules text of an expert ranking: {"title":"...","content":"..."}.
 */
public class MaterialRankRule {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
