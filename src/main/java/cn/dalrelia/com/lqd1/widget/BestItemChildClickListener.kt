/*
 * Callback that reports a clicked best post with its position.
 */
package cn.dalrelia.com.lqd1.widget

import cn.dalrelia.com.lqd1.ui.community.CommunityBestPost

interface BestItemChildClickListener {
    /**
     * 数据列表项中的某个子项被点击的事件
     *
     * @param postBean
     */
    fun onItemChildClick(postBean: CommunityBestPost, pos: Int)
}
