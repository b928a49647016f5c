/*
 * Reads the selected-match cache and runs compareData against the expanded list off the main
 * thread. The UI step then resets the drag list and redraws the expanded list so those results
 * show.
 */
package cn.dalrelia.com.lqd1

import cn.dalrelia.com.baselib.api.HotScheduleManager
import cn.dalrelia.com.baselib.entity.MatchLib
import cn.dalrelia.com.rxjava.task.RxAsyncTask

/*
 *  后台读取已选赛事缓存并与展开列表比对，回到主线程后刷新拖拽列表与展开列表
 */
class MatchLibLoadTask (private val fragment: MatchLibFragment) : RxAsyncTask<String, List<MatchLib>>("") {

    override fun doInThread(params: String?): List<MatchLib> {
        var matchLibs = HotScheduleManager.getSelectCacheList()
        fragment.mPresenter?.compareData(fragment.expandAdapter?.data, matchLibs)
        return matchLibs
    }

    override fun doInUIThread(result: List<MatchLib>) {
        // Unlike the background step, these calls use !!, so the presenter and both adapters must
        // be non-null by this point.
        fragment.mPresenter!!.updateOriginFollow(result)
        fragment.dragAdapter!!.setNewData(result)
        fragment.expandAdapter!!.notifyDataSetChanged()
    }
}
