package cn.dalrelia.com.common.vm;

import java.util.List;

import cn.dalrelia.com.baselib.data.live.data.entity.LiveSearch;

/**
 * Rebuilds the news list of a live search answer; MatchHttpApi.postLiveSearch puts the result
 * back with LiveSearch.setNewsList before delivering the answer.
 */
public interface LiveSearchNewsHandler {

    @SuppressWarnings("rawtypes")
    List handle(LiveSearch search);
}
