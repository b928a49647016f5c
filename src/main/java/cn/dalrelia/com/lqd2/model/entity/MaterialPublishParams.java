package cn.dalrelia.com.lqd2.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the publish screen (FeedbackActivity) is opened with: the matches (one or two) the
 * material is about, and whether it was opened from the match selection.
 */
public class MaterialPublishParams implements Serializable {

    private List<MaterialPublishMatch> matchList = new ArrayList<>();
    private boolean fromMatchSelect;

    public List<MaterialPublishMatch> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MaterialPublishMatch> matchList) {
        this.matchList = matchList;
    }

    /**
     * The material is about this one match only.
     */
    public void setMatch(MaterialPublishMatch match) {
        matchList = new ArrayList<>();
        matchList.add(match);
    }

    public boolean isFromMatchSelect() {
        return fromMatchSelect;
    }

    public void setFromMatchSelect(boolean fromMatchSelect) {
        this.fromMatchSelect = fromMatchSelect;
    }
}
