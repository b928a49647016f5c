package cn.dalrelia.com.lqd.util;

import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.common.api.bean.MatchTabBean;
import cn.dalrelia.com.common.api.bean.ScoreLeagueTabBean;
import cn.dalrelia.com.common.utils.SpUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The league rows of the football and basketball score pages (a Kotlin object in the original
 * code, hence INSTANCE). The rows the server pushed last are kept in the preferences; until one
 * arrives each sport has the single row "全部" (all leagues, id -1).
 */
public class ScoreTabUtil {

    public static final ScoreTabUtil INSTANCE = new ScoreTabUtil();

    private static final String KEY_MATCH_TAB = "KEY_SCORE_MATCH_TAB";

    /** The football league chosen in the league row. */
    private final MutableLiveData<ScoreLeagueTabBean> footballLiveData = new MutableLiveData<>();

    private ScoreTabUtil() {
    }

    public MutableLiveData<ScoreLeagueTabBean> getFootballLiveData() {
        return footballLiveData;
    }

    public List<ScoreLeagueTabBean> getFootballTab() {
        MatchTabBean saved = getSavedTabBean();
        return withDefault(saved == null ? null : saved.getFootballTab());
    }

    public List<ScoreLeagueTabBean> getBasketballTab() {
        MatchTabBean saved = getSavedTabBean();
        return withDefault(saved == null ? null : saved.getBasketballTab());
    }

    /** Keeps the pushed rows; they apply from the next time a score page builds its rows. */
    public void saveChangedTabBean(MatchTabBean bean) {
        if (bean != null) {
            SpUtil.putString(KEY_MATCH_TAB, new Gson().toJson(bean));
        }
    }

    private MatchTabBean getSavedTabBean() {
        String json = SpUtil.getString(KEY_MATCH_TAB, "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, MatchTabBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static List<ScoreLeagueTabBean> withDefault(List<ScoreLeagueTabBean> tabs) {
        if (tabs != null && !tabs.isEmpty()) {
            return tabs;
        }
        List<ScoreLeagueTabBean> list = new ArrayList<>();
        list.add(new ScoreLeagueTabBean("全部", -1));
        return list;
    }
}
