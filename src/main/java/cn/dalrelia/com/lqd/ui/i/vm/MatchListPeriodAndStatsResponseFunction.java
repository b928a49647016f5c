/*
 * Parses period and stats strings with PeriodAndStatsStringStreamParser, converts the parsed beans
 * into MatchPeriodAndStatsEntity objects, and passes the whole list to
 * MatchPeriodAndStatsRepository.c. It then returns the parsed response unchanged. An empty-flagged
 * response is built when the input is null or empty or when nothing was parsed. Exceptions are
 * caught and logged, so apply returns a non-null response in every case.
 */
package cn.dalrelia.com.lqd.ui.i.vm;

import cn.dalrelia.com.baselib.entity.MatchPeriodAndStatsEntity;
import cn.dalrelia.com.baselib.repository.MatchPeriodAndStatsRepository;
import cn.dalrelia.com.baselib.utils.JsonUtils;
import cn.dalrelia.com.lqd.ui.i.bean.MatchListPeriodAndStatsResponse;
import cn.dalrelia.com.lqd.ui.i.bean.MatchPeriodAndStatsBean;
import cn.dalrelia.com.lqd.ui.match.parser.PeriodAndStatsStringStreamParser;
import cn.dalrelia.com7.loglib.Logan;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchListPeriodAndStatsResponseFunction implements Function<List<String>, MatchListPeriodAndStatsResponse> {


    public static MatchListPeriodAndStatsResponse buildEmpty() {
        MatchListPeriodAndStatsResponse resp = new MatchListPeriodAndStatsResponse();
        resp.setEmpty(true);
        return resp;
    }

    @Override
    public MatchListPeriodAndStatsResponse apply(List<String> strings) throws Exception {
        MatchListPeriodAndStatsResponse matchListPeriodAndStatsResponse = null;
        try {
            if (strings == null || strings.isEmpty()) {
                matchListPeriodAndStatsResponse = buildEmpty();
            }else{
                PeriodAndStatsStringStreamParser periodAndStatsStringStreamParser = new PeriodAndStatsStringStreamParser(strings);
                matchListPeriodAndStatsResponse = periodAndStatsStringStreamParser.startParse();
                if(matchListPeriodAndStatsResponse != null && matchListPeriodAndStatsResponse.dataList != null){
                    // Each bean becomes an entity holding matchId plus penalty and period run
                    // through JsonUtils.toJson.
                    List<MatchPeriodAndStatsEntity> matchPeriodAndStatsEntities = new ArrayList<>();
                    for(Map.Entry<Integer, MatchPeriodAndStatsBean> dataEntry: matchListPeriodAndStatsResponse.dataList.entrySet()){
                        // The try block wraps each entry, so a bean that fails during conversion,
                        // such as a null value or a JSON error, is skipped and the other beans are
                        // still converted.
                        try {
                            MatchPeriodAndStatsBean matchPeriodAndStatsBean = dataEntry.getValue();
                            MatchPeriodAndStatsEntity matchPeriodAndStatsEntitie = new MatchPeriodAndStatsEntity();
                            // Only matchId is copied as a field; penalty and period are stored as
                            // JSON strings rather than as objects.
                            matchPeriodAndStatsEntitie.matchId = matchPeriodAndStatsBean.matchId;
                            matchPeriodAndStatsEntitie.penaltyJson = JsonUtils.toJson(matchPeriodAndStatsBean.penalty);
                            matchPeriodAndStatsEntitie.periodJson = JsonUtils.toJson(matchPeriodAndStatsBean.period);
                            matchPeriodAndStatsEntities.add(matchPeriodAndStatsEntitie);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Called even when the list is empty, which happens when dataList is empty or
                    // every entry failed to convert.
                    MatchPeriodAndStatsRepository.c(matchPeriodAndStatsEntities);
                }
            }
        } catch (Exception e) {
            // This outer catch covers the parser and the repository call; if the response was
            // already assigned, it is still returned as parsed, otherwise an empty one is built.
            e.printStackTrace();
            Logan.log("scorelist--> MatchListPeriodAndStatsResponse, e="+e);
        }
        // The only null case left here is an exception thrown before the response was assigned, or
        // a null parse result.
        return matchListPeriodAndStatsResponse == null ? buildEmpty() : matchListPeriodAndStatsResponse;
    }
}
