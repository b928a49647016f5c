package cn.dalrelia.com.lqd.ui.match.manager;

import cn.dalrelia.com.baselib.data.match.MatchFilterConfig;

/**
 * Shared state of the score tab: the current sport, status page and date (CurrMatchBean), the
 * score sub-page title, whether the score tab was the last main tab clicked, and the football
 * "all" list's filter and last update time.
 */
public class MatchHomeDataManager {

    private static final MatchHomeDataManager INSTANCE = new MatchHomeDataManager();

    private static String socreCurrPage;

    public final CurrMatchBean currMatchBean = new CurrMatchBean();

    private boolean clickScore;
    private MatchFilterConfig footAllFilterConfig;
    private long footAllLastUpdateTime;

    public static MatchHomeDataManager getInstance() {
        return INSTANCE;
    }

    public CurrMatchBean getCurrMatchBean() {
        return currMatchBean;
    }

    public void setSportType(int sportType) {
        currMatchBean.sportType = sportType;
    }

    public void setSportStatus(int sportStatus) {
        currMatchBean.sportStatus = sportStatus;
    }

    public void setMatchDate(String matchDate) {
        currMatchBean.matchDate = matchDate;
    }

    /**
     * The title of the score sub-page on screen.
     */
    public static void setSocreCurrPage(String title) {
        socreCurrPage = title;
    }

    public static String getSocreCurrPage() {
        return socreCurrPage;
    }

    public boolean isClickScore() {
        return clickScore;
    }

    public void setClickScore(boolean clickScore) {
        this.clickScore = clickScore;
    }

    public MatchFilterConfig getFootAllFilterConfig() {
        return footAllFilterConfig;
    }

    public void setFootAllFilterConfig(MatchFilterConfig footAllFilterConfig) {
        this.footAllFilterConfig = footAllFilterConfig;
    }

    public long getFootAllLastUpdateTime() {
        return footAllLastUpdateTime;
    }

    public void setFootAllLastUpdateTime(long footAllLastUpdateTime) {
        this.footAllLastUpdateTime = footAllLastUpdateTime;
    }
}
