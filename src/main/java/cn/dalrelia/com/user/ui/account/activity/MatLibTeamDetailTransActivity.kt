/*
 * Shows a pull-to-refresh list of SkinInfo entries and applies the one the user taps. initData
 * shows a loading page and asks SkinManagerVm for the list, and a pull-to-refresh sends the same
 * request. The observer in bindEvent stops the refresh, hides loading, and then either fills the
 * adapter or shows the error message. Tapping an entry that is not already enabled clears every
 * entry, enables the tapped one, hands it to SkinUpdateManager and redraws the list.
 */
package cn.dalrelia.com.user.ui.account.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView
import cn.dalrelia.com.common.base.SystemBarActivity
import cn.dalrelia.com.common.widget.CommonTitleBar
import cn.dalrelia.com.skin.SkinInfo
import cn.dalrelia.com.skin.SkinUpdateManager
import cn.dalrelia.com.user.R
import cn.dalrelia.com.user.ui.account.activity.vm.SkinManagerVm
import cn.dalrelia.com.user.ui.account.adapter.SkinListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 *  描述 : 素材包
 */
class MatLibTeamDetailTransActivity : SystemBarActivity() {
    private var mCommonTitleBar: CommonTitleBar? = null


    override fun getLayoutId(): Int = R.layout.keu

    /**
     * Throws if called before initView assigns mCommonTitleBar.
     */
    override fun getCommonTitleBar(): CommonTitleBar = mCommonTitleBar!!

    override fun getPlaceholderView(): PlaceholderView = findViewById<PlaceholderView>(R.id.l4)!!

    override fun initData() {
        showPageLoading()
        mSkinManagerVm.httpSkinListInfo()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Title bar action code 2 finishes the activity; other actions do nothing.
        mCommonTitleBar = findView(R.id.l5) as CommonTitleBar?
        mCommonTitleBar?.setListener { _, action, _ ->
            if (action == 2) {
                finish()
            }
        }
        findViewById<SmartRefreshLayout>(R.id.klj)!!.setOnRefreshListener {
            mSkinManagerVm.httpSkinListInfo()
        }
        findViewById<RecyclerView>(R.id.wku)!!.apply {
            layoutManager = LinearLayoutManager(this@MatLibTeamDetailTransActivity)
            adapter = this@MatLibTeamDetailTransActivity.adapter
        }
        // A tap on the entry that is already enabled returns early, so its skin is not applied
        // again; otherwise the tapped SkinInfo becomes the only enabled entry before the whole
        // list is rebound.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            val isSelect = (item as? SkinInfo)?.enabled ?: false
            if (isSelect) {
                return@setOnItemClickListener
            }
            adapter.data.forEach {
                (it as? SkinInfo)?.enabled = false
            }
            (item as? SkinInfo)?.enabled = true
            (item as? SkinInfo)?.let { opeSkinBean(it) }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * When item.i is true the default skin is restored; otherwise the item, null included, goes to
     * setSkinInfo.
     */
    private fun opeSkinBean(item: SkinInfo?) {
        if (item != null && item.i) {
            SkinUpdateManager.getInstance().restoreDefaultSkin()
        } else {
            SkinUpdateManager.getInstance().setSkinInfo(item)
        }
    }

    /**
     * Created lazily, so the RecyclerView and the click listener share this one instance.
     */
    val adapter: SkinListAdapter by lazy {
        SkinListAdapter()
    }

    private val mSkinManagerVm: SkinManagerVm by lazy { getViewModel(SkinManagerVm::class.java) }

    override fun bindEvent() {
        // Both outcomes stop the refresh and hide loading first; on failure the adapter keeps its
        // current data and the error page shows errorMsg.
        mSkinManagerVm.mSkinLd.observe(this) {
            findViewById<SmartRefreshLayout>(R.id.klj)!!.finishRefresh()
            hidePageLoading()
            if (it != null && it.isSuccess) {
                adapter.setNewData(it.data)
            } else {
                showPageError(it!!.errorMsg)
            }
        }
    }


    companion object {

        /**
         * Starts the screen with a plain Intent carrying no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    MatLibTeamDetailTransActivity::class.java
                )
            )
        }

    }
}
