package cn.dalrelia.com.lqd.ui.match.manager;

import cn.dalrelia.com.lqd.ui.i.ui.anima.ScoreAnimationHelperFoot;

/**
 * The football live ("即时") matches shared by the football score pages, with the goal-animation
 * helper (see ScoreDataManager).
 */
public class FootballDataManager extends ScoreDataManager {

    private static final FootballDataManager INSTANCE = new FootballDataManager();

    private ScoreAnimationHelperFoot scoreAnimationHelper;

    public static FootballDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setScoreAnimationHelper(ScoreAnimationHelperFoot helper) {
        this.scoreAnimationHelper = helper;
    }

    @Override
    protected void onCleared() {
        scoreAnimationHelper = null;
    }
}
