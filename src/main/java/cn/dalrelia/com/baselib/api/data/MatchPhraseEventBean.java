package cn.dalrelia.com.baselib.api.data;

/**
 * One entry of the "events" array of the match event endpoint; read field by field and turned
 * into a {@link MatchPhraseBean}.
 */
public class MatchPhraseEventBean {
    public long eventId;
    /** Seconds since kick-off. */
    public int occurTime;
    public String content;
    public String statusName;
    public int team;
    /** "host-guest", e.g. "2-1". */
    public String scores;
    public String overTime;
    public int goalType;
    public int typeId;
}
