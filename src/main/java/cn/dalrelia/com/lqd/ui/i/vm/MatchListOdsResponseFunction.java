/*
 * Parses odds strings with OdsStringStreamParser, then rewrites the slash values of the _1 and
 * _121 items of each match in place through YPanTransformation.getValue. Any exception is logged
 * with its full stack trace through Logan and swallowed, so the caller always gets a response,
 * never null and never an error.
 */
package cn.dalrelia.com.lqd.ui.i.vm;

import android.util.Log;

import cn.dalrelia.com.baselib.data.match.MatchOdsItemBean;
import cn.dalrelia.com.lqd.ui.i.bean.MatchListOdsResponse;
import cn.dalrelia.com.lqd.ui.match.parser.OdsStringStreamParser;
import cn.dalrelia.com.lqd.utils.YPanTransformation;
import cn.dalrelia.com7.loglib.Logan;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Set;

public class MatchListOdsResponseFunction implements Function<List<String>, MatchListOdsResponse> {
    /**
     * Each call creates a new instance, so callers never share one empty response.
     */
    public static MatchListOdsResponse buildEmpty() {
        MatchListOdsResponse resp = new MatchListOdsResponse();
        resp.setEmpty(true);
        return resp;
    }
    @Override
    public MatchListOdsResponse apply(List<String> strings) throws Exception {
        MatchListOdsResponse matchListOdsResponse = null;
        try {
            if (strings == null || strings.isEmpty()) {
                matchListOdsResponse = buildEmpty();
            } else {
                OdsStringStreamParser odsStringStreamParser = new OdsStringStreamParser(strings);
                matchListOdsResponse = odsStringStreamParser.startParse();
                if (matchListOdsResponse == null) {
                    matchListOdsResponse = buildEmpty();
                } else {
                    // If dataList is null, the exception thrown here is caught below, and the
                    // parsed response is returned without any transformation.
                    Set<Integer> keys = matchListOdsResponse.dataList.keySet();

                    for (Integer id : keys) {
                        // A map value that is null would throw here; the catch then returns the
                        // response with only the matches handled so far transformed.
                        MatchOdsItemBean ms = matchListOdsResponse.dataList.get(id)._1;
                        MatchOdsItemBean m = matchListOdsResponse.dataList.get(id)._121;
                        if (ms != null) {
                            // Both the current and the 0 variant of the slash value are replaced
                            // on the same item object.
                            ms.ovalueSlash = YPanTransformation.getValue(ms.ovalueSlash);
                            ms.ovalue0Slash = YPanTransformation.getValue(ms.ovalue0Slash);
                        }
                        if (m != null) {
                            m.ovalueSlash = YPanTransformation.getValue(m.ovalueSlash);
                            m.ovalue0Slash = YPanTransformation.getValue(m.ovalue0Slash);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logan.log("scorelist--> MatchListOdsResponse, e="+Log.getStackTraceString(e));
        }
        // The response stays null only when an exception is thrown before it is assigned, and that
        // case is turned into an empty response.
        return matchListOdsResponse == null ? buildEmpty() : matchListOdsResponse;
    }
}
