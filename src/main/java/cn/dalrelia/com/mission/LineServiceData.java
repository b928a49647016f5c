package cn.dalrelia.com.mission;

/**
 * The customer-service line: getType() how to open it ("1" in the browser, else in the app's web
 * page), getUrl() its address.
 */
public class LineServiceData {

    private final String type;
    private final String url;

    public LineServiceData(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
