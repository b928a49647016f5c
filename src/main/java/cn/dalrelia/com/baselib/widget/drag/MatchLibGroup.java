package cn.dalrelia.com.baselib.widget.drag;

/**
 * A group of leagues of the match library (server JSON, parsed with Gson).
 */
public class MatchLibGroup {

    /** Set by the client when the group came from the e-sports tournament list. */
    public boolean isESport;
}
