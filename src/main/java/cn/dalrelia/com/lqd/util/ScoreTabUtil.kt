package cn.dalrelia.com.lqd.util

import androidx.lifecycle.MutableLiveData

import cn.dalrelia.com.common.api.bean.MatchTabBean
import cn.dalrelia.com.common.api.bean.ScoreLeagueTabBean
import cn.dalrelia.com.common.utils.SpUtil

import com.google.gson.Gson

/**
 * The league rows of the football and basketball score pages. The rows the server pushed last
 * are kept in the preferences; until one arrives each sport has the single row "全部" (all
 * leagues, id -1).
 */
object ScoreTabUtil {

    private const val KEY_MATCH_TAB = "KEY_SCORE_MATCH_TAB"

    /** The football league chosen in the league row. */
    private val footballLiveData = MutableLiveData<ScoreLeagueTabBean>()

    /** The basketball league chosen in the league row. */
    private val basketballLiveData = MutableLiveData<ScoreLeagueTabBean>()

    fun getFootballLiveData(): MutableLiveData<ScoreLeagueTabBean> = footballLiveData

    fun getBasketballLiveData(): MutableLiveData<ScoreLeagueTabBean> = basketballLiveData

    fun getFootballTab(): List<ScoreLeagueTabBean> = withDefault(getSavedTabBean()?.footballTab)

    fun getBasketballTab(): List<ScoreLeagueTabBean> = withDefault(getSavedTabBean()?.basketballTab)

    /** The names of the rows, in order. */
    fun getTabName(tabs: List<ScoreLeagueTabBean>): List<String> = tabs.map { it.name ?: "" }

    /** Keeps the pushed rows; they apply from the next time a score page builds its rows. */
    fun saveChangedTabBean(bean: MatchTabBean?) {
        if (bean != null) {
            SpUtil.putString(KEY_MATCH_TAB, Gson().toJson(bean))
        }
    }

    private fun getSavedTabBean(): MatchTabBean? {
        val json = SpUtil.getString(KEY_MATCH_TAB, "")
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            Gson().fromJson(json, MatchTabBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun withDefault(tabs: List<ScoreLeagueTabBean>?): List<ScoreLeagueTabBean> {
        if (!tabs.isNullOrEmpty()) {
            return tabs
        }
        return listOf(ScoreLeagueTabBean("全部", -1))
    }
}
