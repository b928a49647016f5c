package cn.dalrelia.com.baselib.data;

/**
 * The signed-in user's wealth level: the level with its badge image and the progress toward the
 * next level.
 */
public class UserWealth {

    private int wealthLevel;
    private String wealthLevelImg;
    private String nextWealthLevelImg;
    private float experiencePercentage;
    private float nextWealthLevelDifferExperience;

    public int getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }

    public String getNextWealthLevelImg() {
        return nextWealthLevelImg;
    }

    public float getExperiencePercentage() {
        return experiencePercentage;
    }

    public float getNextWealthLevelDifferExperience() {
        return nextWealthLevelDifferExperience;
    }
}
