package cn.dalrelia.com.common.webview;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An article's title and HTML body, with the addresses of the images in the body (in order) so
 * a tap on one can open the preview at its index.
 */
public class HtmlParseData {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);

    private String title;
    private String html;
    private List<String> imageUrls = new ArrayList<>();

    public HtmlParseData() {
    }

    public HtmlParseData(String title, String html) {
        this.title = title;
        this.html = html == null ? "" : html;
        Matcher matcher = IMG_SRC.matcher(this.html);
        while (matcher.find()) {
            imageUrls.add(matcher.group(1));
        }
    }

    public String getTitle() {
        return title;
    }

    public String getHtml() {
        return html;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
