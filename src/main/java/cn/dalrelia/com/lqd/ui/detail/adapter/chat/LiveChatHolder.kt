/*
 * Chat list adapter for ChatMsgBody rows that hands drawing to item providers: a NotifyProvider
 * and one TextProvider built with the activity and anchorId. Click, long-click and retry listeners
 * are forwarded to that TextProvider when it exists, and the click and retry listeners are also
 * kept here for the getters.
 */
package cn.dalrelia.com.lqd.ui.detail.adapter.chat

import android.app.Activity
import cn.dalrelia.com.base.event.ILiveChatClickListener
import cn.dalrelia.com.base.event.ILiveLongChatClickListener
import cn.dalrelia.com.baselib.data.live.ChatMsgBody
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import java.util.LinkedList

open class LiveChatHolder(data: LinkedList<ChatMsgBody>, var activity: Activity, private val anchorId: String?) :
    MultipleItemRvAdapter<ChatMsgBody, BaseViewHolder>(data) {


    private var textProvider: TextProvider? = null             //文字消息

    private var iLiveChatClickListener: ILiveChatClickListener? = null  //聊天点击事件

    private var onRetryListener: OnRetryListener? = null


    /**
     * Properties declared above are set before this block runs, so the textProvider created when
     * finishInitialize calls registerItemProvider is not reset to null afterwards.
     */
    init {
        finishInitialize()
    }


    fun getILiveChatClickListener(): ILiveChatClickListener? {
        return iLiveChatClickListener
    }



    fun getOnRetryListener(): OnRetryListener? {
        return onRetryListener
    }


    fun getTextProvider(): TextProvider? {
        return textProvider
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(NotifyProvider())

        if (textProvider == null) {
            textProvider = TextProvider(activity, anchorId).apply {
                // The provider reports a row position and the adapter rebinds only that row.
                setLoadImageListener { position -> notifyItemChanged(position) }
            }
        }
        mProviderDelegate.registerProvider(textProvider)
    }


    fun setILiveChatClickListener(iLiveChatClickListener: ILiveChatClickListener?) {
        this.iLiveChatClickListener = iLiveChatClickListener
    }

    fun setLongChatClickListener(listener: ILiveLongChatClickListener) {
        textProvider?.apply {
            textProvider?.setItemLongClickListener(listener)
        }
    }



    open fun setMsgOnRetryListener(onRetryListener: OnRetryListener) {
        this.onRetryListener = onRetryListener
        textProvider?.apply {
            textProvider?.setOnRetryListener(onRetryListener)
        }
    }

    open fun setOnILiveChatClickListener(listener: ILiveChatClickListener) {
        this.iLiveChatClickListener = listener
        textProvider?.apply {
            textProvider?.setChatClickListener(listener)
        }
    }

    /**
     * Only stores the listener; unlike setMsgOnRetryListener it does not pass it to textProvider.
     */
    fun setOnRetryListener(onRetryListener: OnRetryListener?) {
        this.onRetryListener = onRetryListener
    }

    /**
     * Only replaces the field; the provider registered in registerItemProvider stays registered,
     * while later listener setters go to the new one.
     */
    fun setTextProvider(textProvider: TextProvider?) {
        this.textProvider = textProvider
    }

    /**
     * Every message maps to view type 0, so each row is drawn by the registered provider whose
     * viewType is 0.
     */
    override fun getViewType(t: ChatMsgBody): Int {
        return 0
    }




    //消息重发回调

    interface OnRetryListener {
        fun onRetry(msg: ChatMsgBody)
    }
}
