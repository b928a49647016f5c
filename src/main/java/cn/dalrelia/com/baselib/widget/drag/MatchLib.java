package cn.dalrelia.com.baselib.widget.drag;

/**
 * One league of the match library (server JSON, parsed with Gson).
 */
public class MatchLib {
}
