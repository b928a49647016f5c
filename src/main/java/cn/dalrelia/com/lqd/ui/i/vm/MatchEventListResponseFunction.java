/*
 * Turns raw strings into a MatchEventListResponse with MatchEventsStringStreamParser and, as a
 * side effect, hands every parsed event bean to the MatchEventDataManager singleton. It never
 * returns null, but exceptions from the parser are not caught and propagate out of apply.
 */
package cn.dalrelia.com.lqd.ui.i.vm;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.match.MatchEventBean;
import cn.dalrelia.com.lqd.ui.i.bean.MatchEventListResponse;
import cn.dalrelia.com.lqd.ui.match.manager.MatchEventDataManager;
import cn.dalrelia.com.lqd.ui.match.parser.MatchEventsStringStreamParser;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class MatchEventListResponseFunction implements Function<List<String>, MatchEventListResponse> {
    @Override
    public MatchEventListResponse apply(@NonNull List<String> strings) throws Exception {
        MatchEventListResponse matchEventListResponse = null;
        if(strings != null && !strings.isEmpty()){
            MatchEventsStringStreamParser matchEventsStringStreamParser = new MatchEventsStringStreamParser(strings);
            matchEventListResponse = matchEventsStringStreamParser.startParse();
            // A parsed response with a null dataList registers nothing and is returned as it is,
            // without the empty flag.
            if(matchEventListResponse != null && matchEventListResponse.dataList != null){
                for(Map.Entry<Integer, MatchEventBean> dataEntry : matchEventListResponse.dataList.entrySet()){
                    // Only the map values are passed; the integer keys are not used.
                    MatchEventDataManager.getInstance().put(dataEntry.getValue());
                }

            }
            // A null parse result becomes an empty-flagged response, the same result given for
            // null or empty input.
            if(matchEventListResponse == null){
                matchEventListResponse = new MatchEventListResponse();
                matchEventListResponse.setEmpty(true);
            }
        }else{
            matchEventListResponse = new MatchEventListResponse();
            matchEventListResponse.setEmpty(true);
        }
        return matchEventListResponse;
    }
}
