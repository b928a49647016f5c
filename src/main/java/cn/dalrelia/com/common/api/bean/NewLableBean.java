package cn.dalrelia.com.common.api.bean;

/**
 * An extra label (tab) of the information home page: its name and the web page it opens,
 * e.g. {"lableName":"欧洲杯","url":"https://..."}.
 */
public class NewLableBean {

    private String lableName;
    private String url;

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
