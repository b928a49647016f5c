package cn.dalrelia.com.lqd.data;

import java.io.Serializable;

/**
 * What the odds index pages of one match need: the match (id, sport type, kick-off time, team
 * names), the odds type shown (a play's type id, MatchIndexUtil) and, on the detail page, the
 * company picked and the type id of the odds it was opened from (typeId_ori).
 * matchType: 1 football, 2 basketball, 3 baseball, 5 tennis.
 */
public class IndexParams implements Serializable {

    private String matchId;
    private int matchType;
    private long matchTime;
    private String hostName;
    private String guestName;
    private String bookName;
    private String odsType;
    private String typeId_ori;
    private boolean half;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getOdsType() {
        return odsType;
    }

    public void setOdsType(String odsType) {
        this.odsType = odsType;
    }

    public String getTypeId_ori() {
        return typeId_ori;
    }

    public void setTypeId_ori(String typeId_ori) {
        this.typeId_ori = typeId_ori;
    }

    public boolean isHalf() {
        return half;
    }
}
