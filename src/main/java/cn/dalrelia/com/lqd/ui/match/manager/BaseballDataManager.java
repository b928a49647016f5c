package cn.dalrelia.com.lqd.ui.match.manager;

/**
 * The 棒球 live matches shared by the 棒球 score pages (see ScoreDataManager).
 */
public class BaseballDataManager extends ScoreDataManager {

    private static final BaseballDataManager INSTANCE = new BaseballDataManager();

    public static BaseballDataManager getInstance() {
        return INSTANCE;
    }
}
