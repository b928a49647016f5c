/*
 * Turns the lines of a list push into a MatchListPeriodAndStatsResponse. The base parser gives the
 * period scores and stats keyed by match id, and this class wraps them, or gives null when the
 * lines hold none.
 */
package cn.dalrelia.com.lqd.ui.match.parser;

import cn.dalrelia.com.lqd.ui.i.bean.MatchListPeriodAndStatsResponse;
import cn.dalrelia.com.lqd.ui.i.bean.MatchPeriodAndStatsBean;

import java.util.HashMap;
import java.util.List;

/**
 * Reads the period scores and stats of a list push (see BaseStringStreamParser).
 */
public class PeriodAndStatsStringStreamParser extends BaseStringStreamParser<MatchPeriodAndStatsBean, MatchListPeriodAndStatsResponse> {

    public PeriodAndStatsStringStreamParser(List<String> lines) {
        super(lines, MatchPeriodAndStatsBean.class);
    }

    @Override
    public MatchListPeriodAndStatsResponse startParse() {
        HashMap<Integer, MatchPeriodAndStatsBean> parts = parseLines();
        if (parts == null) {
            return null;
        }
        MatchListPeriodAndStatsResponse response = new MatchListPeriodAndStatsResponse();
        // dataList is the parser's own map, with one entry per match id; a later line of the same
        // match has already replaced an earlier one.
        response.dataList = parts;
        return response;
    }
}
