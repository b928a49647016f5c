package cn.dalrelia.com.baselib.data.match;

/**
 * A match found by the match search (/qiutx-score/v1/app/searchMatch). Team full names and the
 * follow state are filled in locally after parsing.
 */
public class SearchScheduleListItemBean {
    public int matchId;
    public long matchTime;
    public int focus;
    public String hostTeamFullName;
    public String guestTeamFullName;

    public int getMatchId() {
        return matchId;
    }
}
