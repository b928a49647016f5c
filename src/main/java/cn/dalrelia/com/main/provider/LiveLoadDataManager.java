package cn.dalrelia.com.main.provider;

import java.util.Comparator;
import java.util.List;

import cn.dalrelia.com.anchor.AnchorInfo;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.Anchor;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorBannerGroup;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatch;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatchGroup;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorTodayHotGroup;
import cn.dalrelia.com.common.data.bean.LevelComparable;
import cn.dalrelia.com.common.livedata.LiveDataResult;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Builds the sections of the live recommend page (the add*Section methods add one section each; n orders them), and holds
 * a preloaded copy of that page for its first show.
 * <p>
 * The preload: {@link #getState()} is its state (0 none, 2 and 3 loading, 4 done), {@link #getResult()} its result,
 * {@link #getPageNum()}, {@link #isEnableLoadMore()}, {@link #getTotalCount()} the paging it reached; {@link #dropPreload()} drops it once the page has
 * taken it. Nothing in the app starts a preload, so the state stays 0 and the page loads from the network.
 */
public class LiveLoadDataManager {

    /** Orders the sections by their level (banners, specials, hot matches, hot anchors). */
    public static final Comparator<LevelComparable> n = (a, b) -> Integer.compare(a.getLevel(), b.getLevel());

    private static final LiveLoadDataManager INSTANCE = new LiveLoadDataManager();

    private int state;
    private LiveDataResult<List<MultiItemEntity>> result;
    private int pageNum = 1;
    private boolean enableLoadMore = true;
    private int totalCount;

    private LiveLoadDataManager() {
    }

    public static LiveLoadDataManager getInstance() {
        return INSTANCE;
    }

    /** Adds the banner section when there are banners. */
    public static void addBannerSection(List<LevelComparable> sections, List<CommonBannerInfo> banners) {
        if (sections != null && banners != null && !banners.isEmpty()) {
            sections.add(new AnchorBannerGroup(banners));
        }
    }

    /** Adds the hot anchors section (also when empty: the page reads its anchors from it). */
    public static void addHotAnchorSection(List<LevelComparable> sections, List<AnchorInfo> anchors) {
        if (sections != null && anchors != null) {
            sections.add(new AnchorTodayHotGroup(anchors));
        }
    }

    /** Adds the hot matches section when there are matches. */
    public static void addHotMatchSection(List<LevelComparable> sections, List<AnchorHotMatch> matches) {
        if (sections != null && matches != null && !matches.isEmpty()) {
            sections.add(new AnchorHotMatchGroup(matches));
        }
    }

    /** Adds the special entries of the live home data, one section each. */
    public static void addSpecialSections(List<LevelComparable> sections, Anchor anchor) {
        if (sections != null && anchor != null && anchor.getSpecials() != null) {
            sections.addAll(anchor.getSpecials());
        }
    }

    /** Whether a preloaded page is there to read. */
    public boolean hasLiveData() {
        return state == 4 && result != null;
    }

    /** Whether the page should take the preload (one was started). */
    public boolean hasPreload() {
        return state != 0;
    }

    public int getState() {
        return state;
    }

    public LiveDataResult<List<MultiItemEntity>> getResult() {
        return result;
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /** Drops the preload once the page has taken it. */
    public void dropPreload() {
        state = 0;
        result = null;
        pageNum = 1;
        enableLoadMore = true;
        totalCount = 0;
    }

    /** A recommend page attached; there is nothing to prepare for it while no preload runs. */
    public void onRecommendPageAttached() {
    }
}
