package cn.dalrelia.com.common.api.bean;

import java.util.List;

/**
 * The league rows of the score tab as the server pushes them: football and basketball choices.
 */
public class MatchTabBean {
    private List<ScoreLeagueTabBean> footballTab;
    private List<ScoreLeagueTabBean> basketballTab;

    public List<ScoreLeagueTabBean> getFootballTab() {
        return footballTab;
    }

    public List<ScoreLeagueTabBean> getBasketballTab() {
        return basketballTab;
    }
}
