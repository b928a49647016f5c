/*
 * Collects the match-list responses that arrive one at a time through accept, keeps the latest of
 * each kind, and publishes a merged schedule once both the schedule and the period/stats responses
 * are present. Odds responses are also put into a static cache of weak references keyed by
 * integer, shared by every instance, so the merge can fall back to cached odds when no fresh odds
 * arrived in time. After the merged schedule has been posted, each further odds response goes to
 * the separate odds LiveData instead of being merged again.
 */
package cn.dalrelia.com.lqd.ui.i.vm;

import cn.dalrelia.com.baselib.data.match.MatchOdsBean;
import cn.dalrelia.com.baselib.data.response.MatchScheduleTodayResponse;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd.ui.i.bean.MatchListOdsResponse;
import cn.dalrelia.com.lqd.ui.i.bean.MatchListPeriodAndStatsResponse;
import cn.dalrelia.com7.loglib.Logan;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MatchConsumer implements Consumer<Object> {
    private LiveDataWrap<MatchScheduleTodayResponse> matchDataListResult;
    private LiveDataWrap<MatchListOdsResponse> matchDataListOdsResult;

    private RefreshType refreshType;
    /**
     * Set when the merged schedule is posted and never reset here, so each instance posts the
     * merged schedule at most once.
     */
    boolean mainLoadFinish=false;
    private String key;
    /**
     * Accessed through the two static synchronized methods below; once a referent is collected its
     * key stays in the map, but the value reads as null and is skipped.
     */
    public static HashMap<Integer, WeakReference<MatchOdsBean>> hashOdsMap=new HashMap<>();
    private MatchListOdsResponse matchListOdsResponse=null;
    private MatchListPeriodAndStatsResponse matchListPeriodAndStatsResponse=null;

    private MatchScheduleTodayResponse matchScheduleTodayResponse=null;
    public MatchConsumer(String key, LiveDataWrap<MatchScheduleTodayResponse> matchDataListResult
    ,LiveDataWrap<MatchListOdsResponse> matchDataListOdsResult,  RefreshType refreshType
    ){
        this.matchDataListResult = matchDataListResult;
        this.matchDataListOdsResult=matchDataListOdsResult;
        this.refreshType = refreshType;
        this.key=key;
    }

    /**
     * Builds a fresh response from the cache and copies only entries whose referents are still
     * reachable; with an empty cache, dataList is an empty map, not null.
     */
    public static synchronized MatchListOdsResponse getMatchOdsResponse(){
        MatchListOdsResponse resp=new MatchListOdsResponse();
       HashMap<Integer,MatchOdsBean> tempMap = new HashMap<>();
        if(hashOdsMap!=null) {
            for (Map.Entry<Integer, WeakReference<MatchOdsBean>> entry : hashOdsMap.entrySet()) {
                try {
                    WeakReference<MatchOdsBean> weakReference = entry.getValue();
                    if (weakReference == null) {
                        continue;
                    }
                    MatchOdsBean tempVal = weakReference.get();
                    if (tempVal == null) {
                        continue;
                    }
                    tempMap.put(entry.getKey(), tempVal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        resp.dataList=tempMap;
        return resp;
    }

    /**
     * Adds or replaces entries key by key; keys absent from resp are kept, so the cache
     * accumulates across responses. A null resp or dataList changes nothing.
     */
    public static synchronized void putMatchOdsResponse(MatchListOdsResponse resp){
       if(resp!=null && resp.dataList!=null){
           for ( Map.Entry<Integer,MatchOdsBean> entry :  resp.dataList.entrySet()) {
               hashOdsMap.put(entry.getKey(), new WeakReference<>(entry.getValue()));
           }
       }
    }

    @Override
    public void accept(Object object) throws Exception {
        Logan.log("scorelist--> accept, object="+object);
        boolean odsUpdate=false;
        if(object instanceof MatchListOdsResponse){
            matchListOdsResponse = (MatchListOdsResponse) object;
            putMatchOdsResponse(matchListOdsResponse);
            odsUpdate=true;
        }else if(object instanceof MatchListPeriodAndStatsResponse) {
            matchListPeriodAndStatsResponse=(MatchListPeriodAndStatsResponse) object;
        }else if(object instanceof MatchScheduleTodayResponse){
            matchScheduleTodayResponse = (MatchScheduleTodayResponse) object;
        }
        // Example: odds arrive first and are stored without a post, then the schedule, then
        // period/stats; on that third call the fresh odds are merged. If the schedule and stats
        // come first, cached odds are merged instead, and odds arriving later take the else
        // branch.
        if(matchScheduleTodayResponse!=null && matchListPeriodAndStatsResponse!=null && !mainLoadFinish) {
            mainLoadFinish=true;
            //MatchScheduleTodayResponse  赛程 比分  状态
            if(matchListOdsResponse!=null) {
                MergeDataUtil.mergeOdsResponse(matchScheduleTodayResponse, matchListOdsResponse);
            }else{
                // 没有本次赔率时用缓存的赔率合并
                MatchListOdsResponse cachedOdsResponse=getMatchOdsResponse();
                MergeDataUtil.mergeOdsResponse(matchScheduleTodayResponse, cachedOdsResponse);
            }
            if(matchListPeriodAndStatsResponse!=null){
                MergeDataUtil.mergePeriodAndStatsResponse(matchScheduleTodayResponse, matchListPeriodAndStatsResponse);
            }
            // Posted with the refresh type fixed at construction, after both merges have written
            // into the schedule object.
            matchDataListResult.postData(matchScheduleTodayResponse, refreshType);
            // 主数据加载完成 发 overRefresh
            LiveEventBus.get("overRefresh", String.class).post("overRefresh");
        }else{
            // Before the main load finishes, odds only update the stored field for the later
            // merge; period/stats or schedule arrivals after it post nothing.
            if(mainLoadFinish) {//主数据完成之后 赔率更新 刷新 matchDataListOds
               if(odsUpdate) {
                   matchDataListOdsResult.postData(matchListOdsResponse, refreshType);
               }
            }
        }
    }

}
