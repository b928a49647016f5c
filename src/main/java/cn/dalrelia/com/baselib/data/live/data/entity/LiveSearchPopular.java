package cn.dalrelia.com.baselib.data.live.data.entity;

/**
 * A hot search word of the live home's search box: {"content":"..."}.
 */
public class LiveSearchPopular {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
