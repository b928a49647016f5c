package cn.dalrelia.com.lqd.ui.match.manager;

import cn.dalrelia.com.lqd.component.manager.ScoreAnimationHelper;

/**
 * The basketball live ("即时") matches shared by the basketball score pages, with the score
 * animation helper (see ScoreDataManager).
 */
public class BasketballDataManager extends ScoreDataManager {

    private static final BasketballDataManager INSTANCE = new BasketballDataManager();

    private ScoreAnimationHelper scoreAnimationHelper;

    public static BasketballDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setScoreAnimationHelper(ScoreAnimationHelper helper) {
        this.scoreAnimationHelper = helper;
    }

    @Override
    protected void onCleared() {
        scoreAnimationHelper = null;
    }
}
