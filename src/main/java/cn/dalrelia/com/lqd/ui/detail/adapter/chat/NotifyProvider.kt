/*
 * Item provider for ChatMsgBody rows of view type 1, drawn with layout kc3; LiveChatHolder
 * registers it but maps every message to type 0, so it picks no row there.
 */
package cn.dalrelia.com.lqd.ui.detail.adapter.chat

import android.widget.TextView
import cn.dalrelia.com.baselib.data.live.ChatMsgBody
import cn.dalrelia.com.lqd.R
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class NotifyProvider : BaseItemProvider<ChatMsgBody, BaseViewHolder>() {

    override fun layout(): Int {
        return R.layout.kc3
    }

    override fun convert(helper: BaseViewHolder?, data: ChatMsgBody, position: Int) {
        if (helper != null) {
            val txtContentTV: TextView = helper.getView(R.id.w13)
        }
    }

    override fun viewType(): Int {
        return 1
    }
}
