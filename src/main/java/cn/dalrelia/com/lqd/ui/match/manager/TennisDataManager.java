package cn.dalrelia.com.lqd.ui.match.manager;

/**
 * The 网球 live matches shared by the 网球 score pages (see ScoreDataManager).
 */
public class TennisDataManager extends ScoreDataManager {

    private static final TennisDataManager INSTANCE = new TennisDataManager();

    public static TennisDataManager getInstance() {
        return INSTANCE;
    }
}
