package cn.dalrelia.com.user.ui.member.bean;

/**
 * One member level card of the level gallery, filled by the screen.
 */
public class GallyBean {

    /** Level label, e.g. "V3". */
    private String level;
    /** Progress bar value, 0 to 100. */
    private int currentProgress;
    /** Points at which the level starts. */
    private int needValue;
    /** Points still missing to the next level. */
    private int toNextVlue;
    /** 0 the current level, 1 not reached, 2 reached. */
    private int getThisLevel;
    /** Text under the progress bar. */
    private String dwonString;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getNeedValue() {
        return needValue;
    }

    public void setNeedValue(int needValue) {
        this.needValue = needValue;
    }

    public int getToNextVlue() {
        return toNextVlue;
    }

    public void setToNextVlue(int toNextVlue) {
        this.toNextVlue = toNextVlue;
    }

    public int getGetThisLevel() {
        return getThisLevel;
    }

    public void setGetThisLevel(int getThisLevel) {
        this.getThisLevel = getThisLevel;
    }

    public String getDwonString() {
        return dwonString;
    }

    public void setDwonString(String dwonString) {
        this.dwonString = dwonString;
    }
}
