/*
 * Shows basketball match lists as a ViewPager whose pages come from one of two index fragments,
 * with a SlidingTabLayout bound to those pages and a four-column grid of league tabs from
 * ScoreTabUtil that decides which index fragment feeds the pager. Picking a grid entry stores its
 * position in selectIndexTab, and changeSelectTab then rebuilds the pager adapter, publishes the
 * chosen league to the basketball LiveData and loads page 0. Each page selection writes the page's
 * index, sport type, date and, for sport types 1 and 2, a status into the shared
 * MatchHomeDataManager before refreshing that page. Views are found in initView and later
 * dereferenced with !!, so initView must run before initData and bindEvent. BasketballDataManager
 * is started in onCreate and stopped in onDestroy.
 */
package cn.dalrelia.com.lqd.ui.i.ui.basketball

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.dalrelia.com.baselib.utils.ListUtil
import cn.dalrelia.com.common.api.bean.ScoreLeagueTabBean
import cn.dalrelia.com.common.base.BaseFragment
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter
import cn.dalrelia.com.common.utils.StringUtils
import cn.dalrelia.com.lqd.R
import cn.dalrelia.com.lqd.component.manager.ScoreAnimationHelper
import cn.dalrelia.com.lqd.ui.i.ui.BaseIndexFragment
import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreListFragment
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType
import cn.dalrelia.com.lqd.ui.match.filter.SBasketBSActivity
import cn.dalrelia.com.lqd.ui.match.filter.adapter.MatcherFilterAdapter
import cn.dalrelia.com.lqd.ui.match.manager.BasketballDataManager
import cn.dalrelia.com.lqd.ui.match.manager.MatchHomeDataManager
import cn.dalrelia.com.lqd.util.ScoreTabUtil
import cn.dalrelia.com.lqd2.widget.GridSpaceItemDecoration
import cn.dalrelia.com.manager.VibratorManager
import cn.dalrelia.com.utils.DpUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 篮球列表
 */
class MatchTopBasketLeagueFragment : BaseFragment() {

    var vpMatchContainer: ViewPager? = null

    var basketballIndexFragment: BasketballIndexFragment? = null

    var sTabLayoutLeague: SlidingTabLayout? = null

    val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Position in titlesLeague and in the grid; 0 feeds the pager from basketballIndexFragment,
     * any other value from ballIndexNoHotFragment.
     */
    var selectIndexTab = 0

    /**
     * 二级列表
     */
    var rv_sub_tab2: RecyclerView? = null

    /**
     * 二级列表的背景
     */
    var sub_tab_bg: View? = null

    /**
     * 二级列表的父布局
     */
    var rv_sub_tab2_fl: FrameLayout? = null

    /**
     * 选中的tab
     */
    var chooseTab: TextView? = null

    /**
     * Opens SBasketBSActivity with the current match state and the title breadcrumb.
     */
    var ivMatchFilter: ImageView? = null

    /**
     * 足篮二级tab适配器
     */
    var matcherFilterAdapter: MatcherFilterAdapter? = null

    /**
     * 不带热门Tab的AllFragemnt
     */
    var ballIndexNoHotFragment: BasketballNotHotIndexFragment? = null

    /**
     * 各级标题之间的连接符
     */
    var tabLink = "-"

    /**
     * 获取联赛列表Tab
     */
    private val titlesLeague: List<ScoreLeagueTabBean>
        get() = ScoreTabUtil.getBasketballTab()

    /**
     * 展示或隐藏二级列表
     */
    private fun showSecondTab(show: Boolean) {
        // The arrow icon follows the open or closed state.
        val drawable = resources.getDrawable(
            if (show) R.drawable.ic_sub_tab_open else R.drawable.ic_sub_tab_closed
        )
        // The label is re-read from the adapter on every call, so closing the panel after a pick
        // shows the newly picked title.
        chooseTab!!.text = matcherFilterAdapter!!.getSelectTitle()
        chooseTab!!.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        rv_sub_tab2_fl!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 绑定事件
     */
    override fun bindEvent() {
        // Tapping the dimmed background only closes the panel; the selection stays as it was.
        sub_tab_bg!!.setOnClickListener { showSecondTab(false) }
        ivMatchFilter!!.setOnClickListener {
            val currMatchBean = MatchHomeDataManager.getInstance().currMatchBean
            // Passes the sport type, status and date of the shared match bean plus the breadcrumb
            // built by getTabText.
            SBasketBSActivity.startToMatchFilter(
                activity,
                currMatchBean.sportType,
                currMatchBean.sportStatus,
                currMatchBean.matchDate, getTabText()
            )
        }
        // The order matters: the position is stored and highlighted first, so showSecondTab reads
        // the new title, and then changeSelectTab rebuilds the pager for it.
        matcherFilterAdapter!!.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                selectIndexTab = position
                matcherFilterAdapter!!.setSelectIndex(selectIndexTab)
                showSecondTab(false)
                changeSelectTab()
            }
        chooseTab!!.setOnClickListener {
            // Resets the highlight to the committed selectIndexTab before toggling, and the panel
            // opens or closes based on its current visibility.
            matcherFilterAdapter!!.setSelectIndex(selectIndexTab)
            showSecondTab(rv_sub_tab2_fl!!.visibility != View.VISIBLE)
        }
        vpMatchContainer!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Reads from the same list that changeSelectTab handed to the adapter, so the
                // pager position indexes the right page.
                val fragment = if (selectIndexTab == 0) ListUtil.getItem<Fragment?>(basketballIndexFragment!!.getFragments(), position) else ListUtil.getItem<Fragment?>(
                    ballIndexNoHotFragment!!.getFragments(), position
                )
                // The cast and !! assume every page is a BaseScoreListFragment and that the
                // position is in range.
                val curFragment = fragment as BaseScoreListFragment?
                val matchDate = curFragment!!.currentDate
                MatchHomeDataManager.getInstance().currMatchBean.currIndex = curFragment.index
                MatchHomeDataManager.getInstance().setSportType(curFragment.getSportType())
                if (curFragment.getSportType() == 1 || curFragment.getSportType() == 2) {
                    // The list with the hot page has one extra leading page. For example, with
                    // selectIndexTab 0, position 1 sets status 2.
                    if (selectIndexTab == 0) {
                        when (position) {
                            0 -> MatchHomeDataManager.getInstance()
                                .setSportStatus(5)
                            1 -> MatchHomeDataManager.getInstance()
                                .setSportStatus(2)
                            2 -> MatchHomeDataManager.getInstance()
                                .setSportStatus(1)
                            3 -> MatchHomeDataManager.getInstance()
                                .setSportStatus(3)
                            4 -> MatchHomeDataManager.getInstance()
                                .setSportStatus(0)
                        }
                    } else {
                        // Here every mapping is shifted by one page: position 0 sets status 2, the
                        // value that position 1 gets in the list with the hot page. Positions
                        // without a branch leave the status unchanged.
                        when (position) {
                            0 -> MatchHomeDataManager.getInstance()
                                .setSportStatus(2)
                            1 -> MatchHomeDataManager.getInstance()
                                .setSportStatus(1)
                            2 -> MatchHomeDataManager.getInstance()
                                .setSportStatus(3)
                            3 -> MatchHomeDataManager.getInstance()
                                .setSportStatus(0)

                        }
                    }
                }
                // The date is written before loadData, so the refreshed page sees the full updated
                // state.
                MatchHomeDataManager.getInstance().setMatchDate(matchDate)
                loadData(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun initData() {
        // The hot index fragment is always created. The other one is created only when there are
        // league tabs, and changeSelectTab reads it only in that case.
        basketballIndexFragment = BasketballIndexFragment.newInstance()
        if (!ListUtil.isEmpty(this.titlesLeague)) {
            ballIndexNoHotFragment = BasketballNotHotIndexFragment.newInstance()
        }
        // Builds the pager at once, so the views from initView must already exist.
        changeSelectTab()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_match_top_basket_league
    }

    override fun initView() {
        sTabLayoutLeague = findView(R.id.s_tab_layout_league)
        vpMatchContainer = findView(R.id.vp_match_container)
        rv_sub_tab2 = findView(R.id.rv_sub_tab2)
        rv_sub_tab2_fl = findView(R.id.rv_sub_tab2_fl)
        // The four columns match the span count of 4 given to the item decoration below.
        rv_sub_tab2?.layoutManager = GridLayoutManager(context, 4)
        matcherFilterAdapter = MatcherFilterAdapter(R.layout.item_matcher_filter)
        rv_sub_tab2?.adapter = matcherFilterAdapter
        // Grid positions equal titlesLeague indices, which selectIndexTab relies on.
        matcherFilterAdapter!!.setNewData(this.titlesLeague)
        chooseTab = findView(R.id.choose_tab)
        sub_tab_bg = findView(R.id.sub_tab_bg)
        ivMatchFilter = findView(R.id.iv_match_filter)
        sTabLayoutLeague?.setSnapOnTabClick(true)
        rv_sub_tab2?.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                DpUtil.dp2px(16f), DpUtil.dp2px(16f)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is handed to the shared manager before the manager's onCreate is called.
        val manager = ScoreAnimationHelper(activity)
        BasketballDataManager.getInstance().setScoreAnimationHelper(manager)
        BasketballDataManager.getInstance().onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the onCreate call on the same manager.
        BasketballDataManager.getInstance().onDestroy()
    }

    fun isCurLeagueTab(): Boolean {
        // Returns true only when the league tab layout is shown and a grid entry other than the
        // first is chosen, for example selectIndexTab 2.
        return sTabLayoutLeague != null && sTabLayoutLeague!!.visibility == View.VISIBLE && selectIndexTab > 0
    }

    /**
     * 切换联赛Tab
     */
    private fun changeSelectTab() {
        // With no league tabs, the tab layout is hidden and the pager and its adapter are left as
        // they are.
        if (ListUtil.isEmpty(this.titlesLeague)) {
            sTabLayoutLeague!!.visibility = View.GONE
            sTabLayoutLeague!!.drawingCache
        } else {
            sTabLayoutLeague!!.visibility = View.VISIBLE

            val fragments: MutableList<Fragment> = ArrayList()
            val titles: MutableList<String> = ArrayList()
            // The !! throws if the fragment for the chosen index was not created in initData.
            val baseIndexFragment = (if (selectIndexTab == 0)
                basketballIndexFragment
            else
                ballIndexNoHotFragment)!! as BaseIndexFragment
            for (baseScoreListFragment in baseIndexFragment.getFragments()) {
                fragments.add(baseScoreListFragment)
            }
            val titlesFtagmnet = baseIndexFragment.getTitles()
            titles.addAll(titlesFtagmnet)

            // A new adapter is built on the child fragment manager on each switch, holding a copy
            // of the index fragment's page list.
            val pageAdapter = CommonFragmentStateAdapter(
                this.childFragmentManager, fragments
            )
            // selectIndexTab must be below the size of titlesLeague, or this read throws.
            val livedata = this.titlesLeague[selectIndexTab]
            ScoreTabUtil.getBasketballLiveData().value = livedata

            vpMatchContainer!!.adapter = pageAdapter
            sTabLayoutLeague!!.setViewPager(vpMatchContainer, titles)

            // Always returns to the first page, and the offscreen limit equals the page count so
            // every page stays attached.
            vpMatchContainer!!.currentItem = 0
            vpMatchContainer!!.offscreenPageLimit = fragments.size
            baseIndexFragment.notifyByTabChangeToIvMatchFilter()
            // Posted with zero delay, so the tab refresh runs on a later turn of the message loop,
            // after the current binding work.
            sTabLayoutLeague!!.postDelayed({
                sTabLayoutLeague!!.notifyDataSetChanged()
            }, 0)
            // Setting item 0 need not dispatch onPageSelected, so the first page is loaded here
            // explicitly.
            loadData(0)
        }
    }

    /**
     * 加载指定页的数据
     *
     * @param index 页面下标
     */
    private fun loadData(index: Int) {
        val fragment = if (selectIndexTab == 0) ListUtil.getItem<BaseFragment>(basketballIndexFragment?.getFragments(), index) else ListUtil.getItem<BaseFragment>(
            ballIndexNoHotFragment!!.getFragments(), index
        )
        // Only score list pages are refreshed, and they are refreshed with the TAB_LOADING type.
        if (fragment != null && fragment is BaseScoreListFragment) {
            (fragment as BaseScoreListFragment).refreshData(RefreshType.TAB_LOADING)
        }
    }

    /**
     * 设置顶部联赛Tab
     */
    private fun setLeagueTab() {
        if (ListUtil.isEmpty(this.titlesLeague)) {
            if (sTabLayoutLeague != null) sTabLayoutLeague!!.visibility = View.GONE
        } else {
            if (sTabLayoutLeague != null) sTabLayoutLeague!!.visibility = View.VISIBLE
            if (sTabLayoutLeague != null) sTabLayoutLeague!!.setTitles(
                ScoreTabUtil.getTabName(
                    this.titlesLeague
                )
            )
            if (sTabLayoutLeague != null) sTabLayoutLeague!!.setOnTabSelectListener(object :
                OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    if (position == 0) { //带热门
                        showWithHotFragment()
                        val baseFragment = ListUtil.getItem<Fragment>(
                            fragments,
                            0
                        )
                        if (baseFragment != null && baseFragment is BaseIndexFragment) {
                            (baseFragment as BaseIndexFragment).notifyByTabChangeToIvMatchFilter()
                        }
                    } else { //不带热门
                        LiveEventBus.get<Any>("key_hide_filter_button").post(false)
                        val livedata = titlesLeague[position]
                        ScoreTabUtil.getBasketballLiveData().value = livedata
                        showNoHotFragment()
                        val curFragment = ballIndexNoHotFragment?.getCurFragment()
                        if (curFragment != null && curFragment is BaseScoreListFragment) {
                            (curFragment as BaseScoreListFragment).refreshData(RefreshType.FILTER_LOADING)
                        }
                        if (ballIndexNoHotFragment != null) {
                            ballIndexNoHotFragment!!.notifyByTabChangeToIvMatchFilter()
                        }
                    }
                    LiveEventBus.get<Any>("KEY_SCORE_FOOT_BASKET_TOAST")
                        .post(true)
                }

                override fun onTabReselect(i: Int) {}
            })
        }
    }

    /**
     * 展示带热门fragment
     */
    private fun showWithHotFragment() {
        if (vpMatchContainer != null) {
            vpMatchContainer!!.currentItem = 0
        }
    }

    /**
     * 展示不带热门fragment
     */
    private fun showNoHotFragment() {
        if (vpMatchContainer!!.childCount > 0) {
            if (vpMatchContainer != null) vpMatchContainer!!.currentItem = 1
        }
    }

    /**
     * 获取各级title组合
     */
    fun getTabText(): String? {
        // Returns an empty breadcrumb when the tab layout was never found.
        if (sTabLayoutLeague == null) {
            return ""
        }
        val title: MutableList<String> = ArrayList()
        // 第一级
        title.add("篮球")

        // True when the league tab layout is hidden, which gives two levels, for example 篮球 and
        // the grid title. Otherwise there are three levels: 篮球, the current league tab title and
        // the grid title.
        val leagueTabLayout = (sTabLayoutLeague == null || sTabLayoutLeague!!.visibility != View.VISIBLE)
        if (leagueTabLayout) {
            val position =
                if (vpMatchContainer != null) vpMatchContainer!!.currentItem else 0
            // 第二级
            val matchTitle = matcherFilterAdapter!!.getSelectTitle()
            title.add(matchTitle)
        } else { //从联赛Tab取
            val matchTitle =
                if (sTabLayoutLeague == null) "" else sTabLayoutLeague!!.getTitleView(
                    sTabLayoutLeague!!.currentTab
                )?.text.toString()
            // 第二级
            title.add(matchTitle)
            // 第三级
            val selectTitle = matcherFilterAdapter!!.getSelectTitle()
            title.add(selectTitle)
        }
        // The levels are joined with tabLink, so two levels give 篮球-title.
        return StringUtils.join(tabLink, title)
    }

    override fun onResume() {
        super.onResume()
        // Binds the tab layout to VibratorManager again on every resume.
        VibratorManager.INSTANCE.bindView(sTabLayoutLeague)
    }

    companion object {
        /**
         * Takes no arguments and sets no argument bundle. All state is built later in initView and
         * initData.
         */
        fun newInstance(): MatchTopBasketLeagueFragment {
            return MatchTopBasketLeagueFragment()
        }
    }
}
