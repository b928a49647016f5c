/*
 * Draws one row type of a multi-type chat list. convert builds the sender label and the message
 * into one text view, and onClick and onLongClick pass the message to the listeners set through
 * the setters. The anchor id given at construction decides which sender gets the marker prefix.
 */
package cn.dalrelia.com.lqd.ui.detail.adapter.chat;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import cn.dalrelia.com.base.event.ILiveChatClickListener;
import cn.dalrelia.com.base.event.ILiveLongChatClickListener;
import cn.dalrelia.com.baselib.data.live.ChatMsgBody;
import cn.dalrelia.com.lqd.R;

/**
 * The text messages of a live room's chat (LiveChatHolder, view type 0): "name：text", the anchor's
 * own messages marked. A tap and a long press go to the listeners set.
 */
public class TextProvider extends BaseItemProvider<ChatMsgBody, BaseViewHolder> {

    private final Activity activity;
    private final String anchorId;
    private OnLoadImageListener loadImageListener;
    private ILiveChatClickListener chatClickListener;
    private ILiveLongChatClickListener itemLongClickListener;
    private LiveChatHolder.OnRetryListener onRetryListener;

    public TextProvider(Activity activity, String anchorId) {
        this.activity = activity;
        this.anchorId = anchorId;
    }

    @Override
    public int viewType() {
        // The view type this provider is registered under; rows of type 0 are drawn by it.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.livegrp2_live_chat_item;
    }

    @Override
    public void convert(BaseViewHolder helper, ChatMsgBody data, int position) {
        // TextUtils.isEmpty treats both a null and an empty nickname as missing, so the user id is
        // shown instead.
        String name = TextUtils.isEmpty(data.getNickName()) ? data.getUserId() : data.getNickName();
        if (anchorId != null && anchorId.equals(data.getUserId())) {
            name = "[主播] " + name;
        }
        // Nulls become empty strings so the line never reads "null"; e.g. anchorId "42", nickname
        // "", userId "42" and content "hi" give "[主播] 42：hi".
        helper.setText(R.id.livegrp2_chat_line, (name == null ? "" : name) + "：" + (data.getContent() == null ? "" : data.getContent()));
    }

    @Override
    public void onClick(BaseViewHolder helper, ChatMsgBody data, int position) {
        // Skipped once the activity is finishing, so a late tap does not act on a closing screen.
        if (chatClickListener != null && !activity.isFinishing()) {
            chatClickListener.onChatClick(data);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, ChatMsgBody data, int position) {
        if (itemLongClickListener == null) {
            // Returning false leaves the long press unconsumed when no listener is set; true marks
            // it handled.
            return false;
        }
        itemLongClickListener.onLongChatClick(data);
        return true;
    }

    /** Told the row (position) whose image finished loading, to draw it again. */
    public void setLoadImageListener(OnLoadImageListener listener) {
        loadImageListener = listener;
    }

    public void setChatClickListener(ILiveChatClickListener listener) {
        chatClickListener = listener;
    }

    public void setItemLongClickListener(ILiveLongChatClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setOnRetryListener(LiveChatHolder.OnRetryListener listener) {
        onRetryListener = listener;
    }

    public interface OnLoadImageListener {
        void onLoadImage(int position);
    }
}
