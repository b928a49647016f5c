/*
 * Shows a live room's chat room and lets the signed-in user write to it. getIntentData picks the
 * room id. initView and bindEvent wire the list, the send button, the IM receive listener and the
 * full-screen input's bus event. initData joins the room. Sent and received text messages both end
 * in addLine, which draws nothing once the view is gone. onDestroyView undoes the listener and the
 * join. The ChatLine and ChatAdapter types defined here are also used by LivePrivateChatFragment.
 */
package cn.dalrelia.com.main.liveroom.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.NavigationUtils;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * The chat tab of a live room. It joins the room's chat room (LiveRoomParams' chatId, else its
 * roomId) through the IM client, shows the room notice and every text message of the room, and
 * sends what the signed-in user types, here or in the room's full-screen input. Leaving the page
 * quits the chat room.
 */
public class LiveChatFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the LiveRoomParams and getIntentData reads them
     * back.
     */
    private static final String KEY_PARAMS = "params";
    /** How many recent messages the IM server replays when the room is joined. */
    private static final int HISTORY_COUNT = 20;

    /**
     * The IM client calls receiveListener off the main thread, so received messages are posted
     * through this handler before they touch the list; onDestroyView clears its queue.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Belongs to the fragment instance rather than to its view, so the lines it holds stay with
     * the fragment while chatList is set to null in onDestroyView.
     */
    private final ChatAdapter adapter = new ChatAdapter(new ArrayList<>());

    private LiveRoomParams params;
    /**
     * Null until getIntentData runs and stays null without params; the listener then ignores every
     * message and initData reports a failed join.
     */
    private String chatRoomId;
    private RecyclerView chatList;
    private EditText input;

    /** Text messages of this chat room; the IM client calls it off the main thread. */
    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener =
            new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    // Drops anything not a text message in a chat room conversation whose target
                    // is this room; only messages that pass are shown.
                    if (message == null
                            || message.getConversationType() != Conversation.ConversationType.CHATROOM
                            || chatRoomId == null || !chatRoomId.equals(message.getTargetId())
                            || !(message.getContent() instanceof TextMessage)) {
                        return false;
                    }
                    // Posted rather than shown directly because this callback runs off the main
                    // thread; if the view is gone by then, addLine drops the line.
                    mainHandler.post(() -> addMessage(message));
                    return true;
                }
            };

    public static LiveChatFragment newInstance(LiveRoomParams params) {
        LiveChatFragment fragment = new LiveChatFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_PARAMS, params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.livegrp2_live_chat_fragment;
    }

    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            params = (LiveRoomParams) getArguments().getSerializable(KEY_PARAMS);
        }
        if (params != null) {
            // An empty chat id falls back to the room id, e.g. chatId "" and roomId "r1" give
            // "r1"; both empty leaves chatRoomId empty and initData skips the join.
            chatRoomId = !TextUtils.isEmpty(params.getChatId()) ? params.getChatId() : params.getRoomId();
        }
    }

    @Override
    protected void initView() {
        chatList = findView(R.id.livegrp2_chat_list);
        input = findView(R.id.livegrp2_chat_input);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short chat at the bottom of the list, next to the input,
        // instead of at the top.
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(adapter);
        findView(R.id.livegrp2_chat_send).setOnClickListener(this);
        input.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's send action goes through the same checks as the send button.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void bindEvent() {
        // Registered here and removed in onDestroyView; each view gets exactly one registration.
        RongIMClient.addOnReceiveMessageListener(receiveListener);
        // What the room's full-screen input (InputTextMsgDialog) sends goes out as if typed here.
        LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).observe(this, text -> {
            // The text is put in the input and sent through sendMessage, so the login and empty
            // checks apply and a successful send clears the input as usual.
            if (input != null) {
                input.setText(text);
                sendMessage();
            }
        });
    }

    @Override
    protected void initData() {
        // The notice line is added before the join starts, so it shows above the joined or failed
        // line.
        if (params != null && !TextUtils.isEmpty(params.getRoomNotice())) {
            addSystemLine(getString(R.string.livegrp2_chat_notice, params.getRoomNotice()));
        }
        if (TextUtils.isEmpty(chatRoomId)) {
            addSystemLine(getString(R.string.livegrp2_chat_join_failed));
            return;
        }
        // HISTORY_COUNT asks the server for the room's recent messages on join; those that arrive
        // as text messages pass through receiveListener like live ones.
        RongChatRoomClient.getInstance().joinChatRoom(chatRoomId, HISTORY_COUNT, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The callback can come after the fragment has left its activity, where getString
                // would throw, so it is checked first.
                if (isAdded()) {
                    addSystemLine(getString(R.string.livegrp2_chat_joined));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (isAdded()) {
                    addSystemLine(getString(R.string.livegrp2_chat_join_failed));
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.livegrp2_chat_send) {
            sendMessage();
        }
    }

    /** Sends the typed text to the chat room; a guest is sent to sign in first. */
    private void sendMessage() {
        // A guest gets a toast and is sent to sign in; nothing is sent and the typed text stays in
        // the input.
        if (!LoginManager.isLogin()) {
            showToastMsgShort(getString(R.string.livegrp2_chat_login_first));
            NavigationUtils.toLogin(getContext());
            return;
        }
        // Trimmed, so input of only spaces counts as empty.
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            showToastMsgShort(getString(R.string.livegrp2_chat_empty_input));
            return;
        }
        TextMessage content = TextMessage.obtain(text);
        UserInfo user = LoginManager.getUserInfo();
        // The sender's uid and nickname (null if no user info is loaded) travel inside the
        // message, so addMessage on other devices can show a name; no portrait is sent.
        content.setUserInfo(new io.rong.imlib.model.UserInfo(String.valueOf(LoginManager.getUid()),
                user != null ? user.getNickName() : null, null));
        Message message = Message.obtain(chatRoomId, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // The view may be gone by the time the server answers; the text is then neither
                // cleared nor shown.
                if (!isAdded() || input == null) {
                    return;
                }
                input.setText("");
                // The user's own line is added only after the server accepts it, with the same
                // naming rules as received lines.
                addMessage(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (isAdded()) {
                    // On failure the typed text stays in the input so it can be sent again.
                    showToastMsgShort(getString(R.string.livegrp2_chat_send_failed));
                }
            }
        });
    }

    /**
     * Names a line by the name in the message's user info, else the sender's id. If the sender is
     * the room's anchor, the line gets "[主播] " and the anchor's name, or the found name when no
     * anchor name is set; e.g. sender "u9" = anchorUserId with anchorName empty and user name "K"
     * gives "[主播] K". The cast is only reached with text messages, since the listener filters and
     * sendMessage sends only TextMessage.
     */
    private void addMessage(Message message) {
        MessageContent content = message.getContent();
        String name = null;
        if (content.getUserInfo() != null) {
            name = content.getUserInfo().getName();
        }
        if (TextUtils.isEmpty(name)) {
            name = message.getSenderUserId();
        }
        if (params != null && params.getAnchorUserId() != null
                && params.getAnchorUserId().equals(message.getSenderUserId())) {
            name = "[主播] " + (TextUtils.isEmpty(params.getAnchorName()) ? name : params.getAnchorName());
        }
        addLine(new ChatLine(name == null ? "" : name, ((TextMessage) content).getContent(), false));
    }

    private void addSystemLine(String text) {
        // System lines carry the localized system label as their name and system=true, which makes
        // ChatAdapter colour the whole line.
        addLine(new ChatLine(getString(R.string.livegrp2_chat_system), text, true));
    }

    private void addLine(ChatLine line) {
        // chatList is null before initView and after onDestroyView; lines arriving then are
        // dropped, not queued.
        if (chatList == null) {
            return;
        }
        adapter.addData(line);
        // Scrolls so the newest line, the last in the adapter, is in sight.
        chatList.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed and pending posts dropped first, so no message reaches a view
        // that is being torn down.
        RongIMClient.removeOnReceiveMessageListener(receiveListener);
        mainHandler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(chatRoomId)) {
            // Leaves only the room that initData tried to join; an empty id never joined.
            RongChatRoomClient.getInstance().quitChatRoom(chatRoomId, null);
        }
        chatList = null;
        input = null;
        super.onDestroyView();
    }

    /** One line of the chat: who said it and what; system lines are the room's own notes. */
    static class ChatLine {
        final String name;
        final String text;
        final boolean system;

        ChatLine(String name, String text, boolean system) {
            this.name = name;
            this.text = text;
            this.system = system;
        }
    }

    /**
     * Draws each ChatLine as one text: the name and a "：" in the name colour, then the text. A
     * system line uses the system colour for both parts; other lines leave the message text in the
     * row's default colour. A null text shows as nothing after the colon.
     */
    static class ChatAdapter extends BaseQuickAdapter<ChatLine, BaseViewHolder> {

        ChatAdapter(List<ChatLine> data) {
            super(R.layout.livegrp2_live_chat_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatLine item, int position) {
            SpannableStringBuilder line = new SpannableStringBuilder();
            line.append(item.name).append("：");
            int nameColor = ContextCompat.getColor(mContext,
                    item.system ? R.color.livegrp2_chat_system : R.color.livegrp2_chat_name);
            // The span covers the name and the colon, from 0 to the length just reached.
            line.setSpan(new ForegroundColorSpan(nameColor), 0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int start = line.length();
            line.append(item.text == null ? "" : item.text);
            if (item.system) {
                line.setSpan(new ForegroundColorSpan(nameColor), start, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            helper.setText(R.id.livegrp2_chat_line, line);
        }
    }
}
