package cn.dalrelia.com.score.data;

import java.util.List;

/**
 * The odds lines of a day's football matches, for the filter screen: handicap (rq) and over/under
 * (dx) lines, each with the matches that have it.
 */
public class FilterOddsAllBean {
    public List<Line> rq;
    public List<Line> dx;

    /** An odds line and its matches. */
    public static class Line {
        public String name;
        public List<Integer> matchIds;
    }
}
