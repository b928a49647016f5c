package cn.dalrelia.com.baselib.data.live.data.entity;

import java.util.List;

import cn.dalrelia.com.anchor.AnchorInfo;

/**
 * Live home data: {"rookieMatch":[AnchorInfo...],"specials":[AnchorSpecial...]}: the rookie anchors and
 * the special entries (matches, anchors, news) shown under the banners.
 */
public class Anchor {

    private List<AnchorInfo> rookieMatch;
    private List<AnchorSpecial> specials;

    public List<AnchorInfo> getRookieMatch() {
        return rookieMatch;
    }

    public List<AnchorSpecial> getSpecials() {
        return specials;
    }
}
