package cn.dalrelia.com.lqd;

import cn.dalrelia.com.lqd.ui.i.ui.anima.ScoreAnimationHelperFoot;

/**
 * Holds the football goal-animation helper of the score screen now shown.
 */
public class ScoreManager {

    private static ScoreAnimationHelperFoot score;

    public static void setScore(ScoreAnimationHelperFoot helper) {
        score = helper;
    }
}
