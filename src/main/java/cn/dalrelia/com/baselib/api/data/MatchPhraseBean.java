/*
 * Holds one match event line as the event list shows it: its time, its text, its section, the side
 * it belongs to, the score of each side and its type codes. It is a plain mutable bean with an
 * empty constructor and a getter and setter per field, so it is filled field by field after
 * creation.
 */
package cn.dalrelia.com.baselib.api.data;

public class MatchPhraseBean {
    private int id;
    private String time;
    /**
     * occurTime is a number kept beside the time string; the two are set separately and nothing
     * here derives one from the other.
     */
    private int occurTime;
    private String cnText;
    private String section;
    private int team;
    /**
     * Each side's score is its own string, unlike the single "host-guest" text that
     * MatchPhraseEventBean.scores carries.
     */
    private String hostScore;
    private String guestScore;
    private String overTime;
    /**
     * goalType and typeId are strings here, while MatchPhraseEventBean holds them as ints, so
     * filling them from an event needs a conversion to text.
     */
    private String goalType;
    private String typeId;
    private int period;

    /**
     * Creates an empty bean whose fields are then set one by one through the setters.
     */
    public MatchPhraseBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getOccurTime() {
        return occurTime;
    }

    public void setOccurTime(int occurTime) {
        this.occurTime = occurTime;
    }

    public String getCnText() {
        return cnText;
    }

    public void setCnText(String cnText) {
        this.cnText = cnText;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public String getHostScore() {
        return hostScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getGoalType() {
        return goalType;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
