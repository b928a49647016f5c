package cn.dalrelia.com.lqd2.model.entity;

/**
 * Posted on "KEY_FINISH_MATCH_SELECT" (EventUtil) when the publish flow is over, so the match
 * selection screens close.
 */
public class FinishMatchEvent {

    private boolean finishMatch;

    public boolean isFinishMatch() {
        return finishMatch;
    }

    public void setFinishMatch(boolean finishMatch) {
        this.finishMatch = finishMatch;
    }
}
