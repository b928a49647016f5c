package cn.dalrelia.com.baselib.data.match;

/**
 * One kind of odds of a match as a list push carries it: the current and the opening line.
 */
public class MatchOdsItemBean {
    public String ovalueSlash;
    public String ovalue0Slash;
}
