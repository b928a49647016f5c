package cn.dalrelia.com.anchor;

import java.util.List;

/**
 * A row under a hot match: its title row ("N位主播在播") when title is set, else the grid of its
 * anchors on air.
 */
public class ChildAnchor {

    private boolean title;
    private List<Anchor> anchorList;

    public ChildAnchor(boolean title, List<Anchor> anchorList) {
        this.title = title;
        this.anchorList = anchorList;
    }

    public boolean isTitle() {
        return title;
    }

    public List<Anchor> getAnchorList() {
        return anchorList;
    }
}
