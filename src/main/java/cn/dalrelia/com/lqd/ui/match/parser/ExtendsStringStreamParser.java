/*
 * Turns the lines of a list push into a MatchListExtendsResponse. The base parser builds the map
 * of extras keyed by match id, and this class wraps that map, or gives null when there is none.
 */
package cn.dalrelia.com.lqd.ui.match.parser;

import cn.dalrelia.com.baselib.entity.MatchExtendsEntity;
import cn.dalrelia.com.lqd.ui.i.bean.MatchListExtendsResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Reads the extras of a list push (see BaseStringStreamParser).
 */
public class ExtendsStringStreamParser extends BaseStringStreamParser<MatchExtendsEntity, MatchListExtendsResponse> {

    public ExtendsStringStreamParser(List<String> lines) {
        super(lines, MatchExtendsEntity.class);
    }

    @Override
    public MatchListExtendsResponse startParse() {
        HashMap<Integer, MatchExtendsEntity> parts = parseLines();
        if (parts == null) {
            return null;
        }
        MatchListExtendsResponse response = new MatchListExtendsResponse();
        // The parsed map is handed over as it is, so a match that appears on several lines keeps
        // only the extras of its last line.
        response.dataList = parts;
        return response;
    }
}
