package cn.dalrelia.com.lqd.data;

import cn.dalrelia.com.lqd.common.utils.MatchIndexUtil;

import java.math.BigDecimal;

/**
 * The odds of one play of a match (/qiutx-score/v1/odds/index): its type (1 handicap, 2 1x2, 3
 * over/under before the match; 121, 128, 122 the same plays live), the handicap or total as given
 * (ovalue0 before the match, ovalue now, with their "a/b" forms) and the values of home, away and
 * draw (value0For* the opening ones). For the handicap and over/under plays the values are Hong Kong
 * odds (the stake not counted); the "ForEurope" getters add the stake back. doJiChange marks which
 * values went up or down since the previous odds of the same type.
 * A company's row of the match's odds (/qiutx-score/v5/odds/getOdds) names the match and the
 * company (bookId, bookName); a row of its odds changes (getOddsLog) has the time of the change.
 * showIcon and fisertJS mark, on the odds detail, the last change before the match and the one
 * above it.
 */
public class MatchIndex extends cn.dalrelia.com.score.data.MatchIndex {

    private String matchId;
    private String bookId;
    private String bookName;
    private long changeTime;
    private transient boolean showIcon;
    private transient boolean fisertJS;
    public String ovalue;
    public String ovalue0;
    public String valueForType1;
    public String valueForType2;
    public String valueForTypeX;
    public String value0ForType1;
    public String value0ForType2;
    public String value0ForTypeX;
    /** The other side's handicap (the sign turned), set by the client. */
    private String value2;
    private transient int homeOdsChange;
    private transient int awayOdsChange;
    private transient int drawOdsChange;

    public String getMatchId() {
        return matchId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public long getChangeTime() {
        return changeTime;
    }

    /** The type id to ask the odds changes for: this play's, of the first half when half. */
    public String getTypeId4Query(boolean half) {
        return half ? MatchIndexUtil.getHalfTypeId(getTypeId()) : getTypeId();
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public boolean isFisertJS() {
        return fisertJS;
    }

    public void setFisertJS(boolean fisertJS) {
        this.fisertJS = fisertJS;
    }

    public String getOvalue() {
        return ovalue;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public String getOvalue0() {
        return ovalue0;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    public String getValueForType1ForEurope() {
        return forEurope(valueForType1);
    }

    public String getValueForType2ForEurope() {
        return forEurope(valueForType2);
    }

    /** 1 up, -1 down, 0 unchanged since the previous odds. */
    public int getHomeOdsChange() {
        return homeOdsChange;
    }

    public int getAwayOdsChange() {
        return awayOdsChange;
    }

    public int getDrawOdsChange() {
        return drawOdsChange;
    }

    /** Compares the values with the previous odds of the same play. */
    public void doJiChange(MatchIndex previous) {
        homeOdsChange = compare(valueForType1, previous.valueForType1);
        awayOdsChange = compare(valueForType2, previous.valueForType2);
        drawOdsChange = compare(valueForTypeX, previous.valueForTypeX);
    }

    private boolean isEuropean() {
        String typeId = getTypeId();
        return "2".equals(typeId) || "128".equals(typeId);
    }

    private String forEurope(String value) {
        if (value == null || isEuropean()) {
            return value;
        }
        try {
            return new BigDecimal(value.trim()).add(BigDecimal.ONE).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private static int compare(String now, String before) {
        if (now == null || before == null) {
            return 0;
        }
        try {
            return Integer.signum(new BigDecimal(now.trim()).compareTo(new BigDecimal(before.trim())));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
