/*
 * Fragment that shows a result and analysis for one match, taken from PtMatchVM. initView reads
 * the match and sportType from the arguments, initData and each refresh request the result by
 * matchId, and onResume reports a status once and asks on every resume whether the page may open.
 * Both the isCanCheckAI and ptResult observers feed setViewByData, which keeps the last bean in
 * mDataPt so that the empty page shows only while nothing has loaded. sportType 1 selects one set
 * of titles and shows the corner row; any other value selects the other set and hides it.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.dalrelia.com.baselib.api.data.PtMatchBean
import cn.dalrelia.com.baselib.utils.AppUtils
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView
import cn.dalrelia.com.common.api.StringChartConstant
import cn.dalrelia.com.common.base.BaseRefreshFragment
import cn.dalrelia.com.common.livedata.LiveDataObserver
import cn.dalrelia.com.lqd.R
import cn.dalrelia.com.lqd.data.MatchItemBean
import cn.dalrelia.com.lqd.ui.detail.vm.PtMatchVM
import cn.dalrelia.com.lqd.ui.detail.widget.PtTextView
import cn.dalrelia.com.manager.RouteManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MatchPtFragment: BaseRefreshFragment() {

    var smartRefreshLayoutPt: SmartRefreshLayout? = null
    var to_member_level: TextView? = null
    var tvBotTitle: TextView? = null
    var tvBotView: TextView? = null
    var tvPtResult: TextView? = null
    var tv_title_name: TextView? = null
    var placeholder: PlaceholderView? = null

    var matchItem: MatchItemBean? = null
    var matchId: Int? = null
    var sportType: Int = 1
    var ptvOne: PtTextView? = null
    var ptvTwo: PtTextView? = null
    var ptvThree: PtTextView? = null
    var ptvFour: PtTextView? = null
    var mDataPt: PtMatchBean? = null
    /**
     * Makes sure modPtStatus is sent only on the first onResume of this fragment instance.
     */
    private var useOnce = true

    val ptMatchVM: PtMatchVM by lazy { getViewModel(PtMatchVM::class.java) as PtMatchVM }


    companion object {
        /**
         * The "matchItem" and "sportType" keys must match those read in initView; the result is
         * never null despite the nullable return type.
         */
        fun newInstance(bean: MatchItemBean?, sportType: Int): MatchPtFragment? {
            val fragment = MatchPtFragment()
            val args = Bundle().apply {
                putSerializable("matchItem", bean)
                putInt("sportType", sportType)
            }
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * True only until the first non-null bean arrives, because nothing clears mDataPt; a later
     * failed refresh therefore keeps the old content instead of the empty page.
     */
    private fun canShowEmpty() = mDataPt == null

    /**
     * A null bean changes nothing. ptvOne gets the numeric scores, while the other rows get -1, -1
     * and prebuilt text: with home score 2 and away score 1, ptvTwo shows "2 - 1".
     */
    private fun setViewByData(bean: PtMatchBean?) {
        bean ?: return
        this.mDataPt = bean
        tvBotTitle?.apply {
            this.setText(getString(if (sportType == 1) R.string.xk else R.string.xw))
        }
        ptvOne?.setDataForView(
            bean.homeTeamScore,
            bean.awayTeamScore,
            getString(if (sportType == 1) R.string.x9 else R.string.xs),
            matchItem?.hostTeamFullName,
            matchItem?.guestTeamFullName,
            ""
        )
        ptvTwo?.setDataForView(
            -1, -1,
            getString(R.string.xa),
            matchItem?.hostTeamFullName,
            matchItem?.guestTeamFullName,
            "${bean.homeTeamScore} - ${bean.awayTeamScore}"
        )
        ptvThree?.setDataForView(
            -1, -1,
            if (sportType == 1) StringChartConstant.j else StringChartConstant.s,
            matchItem?.hostTeamFullName,
            matchItem?.guestTeamFullName,
            "${bean.adHText}"
        )
        ptvFour?.setDataForView(
            -1, -1,
            getString(R.string.xx),
            matchItem?.hostTeamFullName,
            matchItem?.guestTeamFullName,
            "${bean.homeTeamCorner} - ${bean.awayTeamCorner}"
        )
        // The corner row only applies to sportType 1.
        ptvFour?.visibility = if (sportType == 1) View.VISIBLE else View.GONE
        tvPtResult?.setText(bean.analysis)
        // The tip gets the total score: with scores 2 and 1 it is passed "3".
        getTipText((bean.homeTeamScore + bean.awayTeamScore).toString()).apply {
            tvBotView?.setText(this)
        }
    }

    override fun bindEvent() {
        ptMatchVM.isCanCheckAI.observe(this, object : LiveDataObserver<PtMatchBean>() {
            override fun onFailed(code: Int, message: String?) {
                super.onFailed(code, message)
                smartRefreshLayoutPt?.finishRefresh()
                if (canShowEmpty()) showPageEmpty()
                // Error code 133000 shows the wzf layout and any other failure hides it; wzf must
                // exist in the layout or the non-null cast throws.
                if (code == 133000) {
                    (findViewById(R.id.wzf) as RelativeLayout).visibility = View.VISIBLE
                } else {
                    (findViewById(R.id.wzf) as RelativeLayout).visibility = View.GONE
                }
            }

            override fun onSuccess(bean: PtMatchBean?) {
                (findViewById(R.id.wzf) as RelativeLayout).visibility = View.GONE
                smartRefreshLayoutPt?.finishRefresh()
                setViewByData(bean)
                // Still true here only if this bean was null and no earlier bean was stored.
                if (canShowEmpty()) showPageEmpty()
            }
        })
        ptMatchVM.ptResult.observe(this, object : LiveDataObserver<PtMatchBean>() {
            // Unlike the isCanCheckAI observer, this one skips super.onFailed and leaves the wzf
            // layout as it is.
            override fun onFailed(code: Int, message: String?) {
                smartRefreshLayoutPt?.finishRefresh()
                if (canShowEmpty()) showPageEmpty()
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(bean: PtMatchBean?) {
                smartRefreshLayoutPt?.finishRefresh()
                setViewByData(bean)
                if (canShowEmpty()) showPageEmpty()
            }
        })
        // On success, posts false under "KEY_MATCH_AI_STATUS" to LiveEventBus so that other
        // subscribers to that key receive it.
        ptMatchVM.ptResultStatus.observe(this, object : LiveDataObserver<String>() {
            override fun onSuccess(bean: String?) {
                LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean::class.java)
                    .post(false)
            }

        })
        to_member_level?.setOnClickListener {
            val bundle = Bundle()
            // The flag travels with the route to "/USER/MyMemberActivity".
            bundle.putBoolean("ischangeDailyTask", true)
            RouteManager.navigateWithBundle(
                activity,
                bundle,
                "/USER/MyMemberActivity"
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.kmb
    }

    override fun getPlaceholderView(): PlaceholderView {
        // The non-null assertions depend on initView having run first; calling either getter
        // earlier throws.
        return placeholder!!
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return smartRefreshLayoutPt!!
    }

    /**
     * Picks the format resource by sportType and inserts the score with String.format; the two
     * branches differ only in the resource.
     */
    fun getTipText(score:String): String {
        var notify: String
        if (sportType == 1) {
            notify = AppUtils.getString(R.string.x3)
            notify = java.lang.String.format(notify, score)
        } else {
            notify = AppUtils.getString(R.string.xq)
            notify = java.lang.String.format(notify, score)
        }
        return notify
    }

    override fun initData() {
        // When there is no matchId (no argument, or a matchItem without one), no request is made
        // and the refresh spinner is left to the base class.
        matchId?.apply {
            ptMatchVM.loadPtResult(this.toString())
        }
    }

    /**
     * getInt returns 0 for a missing key, so when arguments exist without "sportType", the default
     * of 1 is replaced by 0 and the non-1 strings are used.
     */
    override fun initView() {
        smartRefreshLayoutPt = findView(R.id.wz4) as SmartRefreshLayout
        to_member_level = findView(R.id.wmo) as TextView
        tvBotTitle = findView(R.id.wza) as TextView
        tvBotView = findView(R.id.wzk) as TextView
        tvPtResult = findView(R.id.wz3) as TextView
        tv_title_name = findView(R.id.k4a) as TextView
        placeholder = findView(R.id.l4) as PlaceholderView
        ptvFour = findView(R.id.wzs) as PtTextView
        ptvThree = findView(R.id.wz9) as PtTextView
        ptvOne = findView(R.id.wzb) as PtTextView
        ptvTwo = findView(R.id.wzt) as PtTextView
        initRefreshView()
        arguments?.apply {
            sportType = this.getInt("sportType")
            matchItem = getSerializable("matchItem") as MatchItemBean?
            matchId = matchItem?.matchId

        }
        smartRefreshLayoutPt?.apply {
            // Only pull-to-refresh is used; the page holds a single result with nothing more to
            // page in.
            setEnableLoadMore(false)
        }
        tv_title_name?.setText(StringChartConstant.V0)
        (findView(R.id.wzq) as TextView).setText(StringChartConstant.W0)
        (findView(R.id.wzv) as TextView).setText(StringChartConstant.Y0)
    }

    override fun onRefreshData() {
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (useOnce) {
            useOnce = false
            // Runs before the matchId check below, so the call is made even when matchId is null.
            ptMatchVM.modPtStatus(matchId.toString())
        }
        // Repeated on every resume, so returning to the page checks again, and the answer arrives
        // through the isCanCheckAI observer.
        matchId?.apply {
            ptMatchVM.get_can_openAi(this.toString())
        }
    }


}
