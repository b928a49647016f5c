/*
 * Parses raw strings with ExtendsStringStreamParser, passes all parsed values to
 * MatchExtendsRepository.c, and returns the parsed response. Null or empty input, or a null parse
 * result, yields a new response flagged empty. Parser exceptions are not caught here.
 */
package cn.dalrelia.com.lqd.ui.i.vm;

import cn.dalrelia.com.baselib.repository.MatchExtendsRepository;
import cn.dalrelia.com.lqd.ui.i.bean.MatchListExtendsResponse;
import cn.dalrelia.com.lqd.ui.match.parser.ExtendsStringStreamParser;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MatchListExtendsResponseFunction implements Function<List<String>, MatchListExtendsResponse> {
    @Override
    public MatchListExtendsResponse apply(List<String> strings) throws Exception {
        MatchListExtendsResponse matchListExtendsResponse = null;
        if(strings != null && !strings.isEmpty()){
            ExtendsStringStreamParser extendsStringStreamParser = new ExtendsStringStreamParser(strings);
            matchListExtendsResponse = extendsStringStreamParser.startParse();
            if(matchListExtendsResponse != null && matchListExtendsResponse.dataList != null){
                // The map values are copied into a new ArrayList, so the integer keys are dropped
                // and the call receives a list rather than the map's view.
                MatchExtendsRepository.c(new ArrayList<>(matchListExtendsResponse.dataList.values()));
            }
            if(matchListExtendsResponse == null){
                matchListExtendsResponse = new MatchListExtendsResponse();
                matchListExtendsResponse.setEmpty(true);
            }
        }else{
            matchListExtendsResponse = new MatchListExtendsResponse();
            matchListExtendsResponse.setEmpty(true);
        }
        return matchListExtendsResponse;
    }
}
