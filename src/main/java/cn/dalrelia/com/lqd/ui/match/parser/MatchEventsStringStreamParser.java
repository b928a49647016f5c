/*
 * Turns the lines of a list push into a MatchEventListResponse by wrapping the base parser's map
 * of events keyed by match id.
 */
package cn.dalrelia.com.lqd.ui.match.parser;

import cn.dalrelia.com.baselib.data.match.MatchEventBean;
import cn.dalrelia.com.lqd.ui.i.bean.MatchEventListResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Reads the events of a list push (see BaseStringStreamParser).
 */
public class MatchEventsStringStreamParser extends BaseStringStreamParser<MatchEventBean, MatchEventListResponse> {

    public MatchEventsStringStreamParser(List<String> lines) {
        super(lines, MatchEventBean.class);
    }

    @Override
    public MatchEventListResponse startParse() {
        HashMap<Integer, MatchEventBean> parts = parseLines();
        // No usable event lines gives no response at all rather than an empty one, so callers must
        // check for null before reading dataList.
        if (parts == null) {
            return null;
        }
        MatchEventListResponse response = new MatchEventListResponse();
        response.dataList = parts;
        return response;
    }
}
