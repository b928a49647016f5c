/*
 * Turns the lines of a list push into a MatchListOdsResponse by wrapping the base parser's map of
 * odds keyed by match id.
 */
package cn.dalrelia.com.lqd.ui.match.parser;

import cn.dalrelia.com.baselib.data.match.MatchOdsBean;
import cn.dalrelia.com.lqd.ui.i.bean.MatchListOdsResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Reads the odds of a list push (see BaseStringStreamParser).
 */
public class OdsStringStreamParser extends BaseStringStreamParser<MatchOdsBean, MatchListOdsResponse> {

    public OdsStringStreamParser(List<String> lines) {
        super(lines, MatchOdsBean.class);
    }

    @Override
    public MatchListOdsResponse startParse() {
        // A null map means every line was blank; startParse then returns null instead of a
        // response with an empty dataList.
        HashMap<Integer, MatchOdsBean> parts = parseLines();
        if (parts == null) {
            return null;
        }
        MatchListOdsResponse response = new MatchListOdsResponse();
        response.dataList = parts;
        return response;
    }
}
