package cn.dalrelia.com.lqd3.model;

/**
 * One row of a team's facts or honours: an icon and a label on the left, a value on the right.
 * The honours list comes from the server (JSON, parsed with Gson) in this form, e.g.
 * {"leftText":"2023 国际邀请赛","middleText":"2023-10-29","rightText":"冠军"}.
 */
public class CompetetionTeamInfoBean {

    public String leftText;
    /** The icon (a drawable), 0 for none. */
    public int leftDrawable;
    public String middleText;
    public String rightText;
}
