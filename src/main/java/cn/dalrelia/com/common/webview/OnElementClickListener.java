package cn.dalrelia.com.common.webview;

import java.util.List;

/**
 * A tap inside article HTML: type 1 a link (url), type 2 an image (position in imgList, the
 * article's images).
 */
public interface OnElementClickListener {

    void onElementClick(String url, int type, int position, List<String> imgList);
}
