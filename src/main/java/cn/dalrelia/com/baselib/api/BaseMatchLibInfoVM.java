package cn.dalrelia.com.baselib.api;

import java.util.List;

import cn.dalrelia.com.baselib.api.data.MatchLibInfoBarStat;
import cn.dalrelia.com.material.entity.BarInfo;

/**
 * Base of the match-library info view models. MatchHttpApi.getMatchLibDetailInfoBarStat hands the
 * loaded statistics to a {@link MatchTask}, which shapes them into rows of bars.
 */
public abstract class BaseMatchLibInfoVM {

    public interface MatchTask {
        List<List<BarInfo>> doTask(MatchLibInfoBarStat stat);
    }
}
