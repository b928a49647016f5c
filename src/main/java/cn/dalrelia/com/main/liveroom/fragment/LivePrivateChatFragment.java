/*
 * One-to-one chat with the user named by AnchorDetailConfig.PrivateChat, on LiveChatFragment's
 * layout and with its ChatAdapter and ChatLine. Incoming text messages from that user reach
 * receiveListener off the main thread and are posted to addLine under the configured name. send
 * delivers the typed text as a private message and adds it as "我" once the server accepts it. No
 * earlier messages are loaded, so the list starts empty, and onDestroyView removes the listener
 * and pending posts.
 */
package cn.dalrelia.com.main.liveroom.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.NavigationUtils;
import cn.dalrelia.com.config.anchor.AnchorDetailConfig;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * The live room's 私聊 tab: a one-to-one IM chat with the user the live config names
 * (AnchorDetailConfig.getPrivateChatConfig()), in the chat tab's look. What the signed-in user
 * types is sent to that user, and that user's messages show as they arrive.
 */
public class LivePrivateChatFragment extends BaseFragment {

    /**
     * Moves received messages from the IM client's thread onto the main thread; cleared in
     * onDestroyView.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LiveChatFragment.ChatAdapter adapter = new LiveChatFragment.ChatAdapter(new ArrayList<>());
    private AnchorDetailConfig.PrivateChat config;
    private RecyclerView chatList;
    private EditText input;

    /**
     * Takes only private text messages whose sender is the configured user; everything else, and
     * everything while config is null, is left alone with false.
     */
    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener =
            new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    if (message == null || config == null
                            || message.getConversationType() != Conversation.ConversationType.PRIVATE
                            || !config.getTargetId().equals(message.getSenderUserId())
                            || !(message.getContent() instanceof TextMessage)) {
                        return false;
                    }
                    // The configured name is used for every line from that user; names carried
                    // inside the message are not read.
                    mainHandler.post(() -> addLine(name(), message.getContent()));
                    return true;
                }
            };

    public static LivePrivateChatFragment newInstance(AnchorDetailConfig.PrivateChat config) {
        LivePrivateChatFragment fragment = new LivePrivateChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("config", config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.livegrp2_live_chat_fragment;
    }

    @Override
    protected void getIntentData() {
        config = getArguments() == null ? null : (AnchorDetailConfig.PrivateChat) getArguments().getSerializable("config");
    }

    @Override
    protected void initView() {
        chatList = findView(R.id.livegrp2_chat_list);
        input = findView(R.id.livegrp2_chat_input);
        // Unlike the room chat, the list is not stacked from the end, so a short conversation
        // starts at the top.
        chatList.setLayoutManager(new LinearLayoutManager(getContext()));
        chatList.setAdapter(adapter);
        findView(R.id.livegrp2_chat_send).setOnClickListener(this);
    }

    @Override
    protected void bindEvent() {
        // Paired with the removal in onDestroyView.
        RongIMClient.addOnReceiveMessageListener(receiveListener);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.livegrp2_chat_send) {
            send();
        }
    }

    /**
     * The configured name, or the target id when the name is empty; only called once config is
     * known to be non-null.
     */
    private String name() {
        return TextUtils.isEmpty(config.getName()) ? config.getTargetId() : config.getName();
    }

    private void send() {
        // A guest is sent to sign in and the text is kept.
        if (!LoginManager.isLogin()) {
            showToastMsgShort(getString(R.string.livegrp2_chat_login_first));
            NavigationUtils.toLogin(getContext());
            return;
        }
        String text = input.getText().toString().trim();
        // A missing config gives the same empty-input toast as an empty text, since there is
        // nobody to send to.
        if (text.isEmpty() || config == null) {
            showToastMsgShort(getString(R.string.livegrp2_chat_empty_input));
            return;
        }
        TextMessage content = TextMessage.obtain(text);
        UserInfo user = LoginManager.getUserInfo();
        // The sender's uid and nickname go inside the message, as in the room chat.
        content.setUserInfo(new io.rong.imlib.model.UserInfo(String.valueOf(LoginManager.getUid()),
                user != null ? user.getNickName() : null, null));
        // Addressed to the configured user's id in a private conversation.
        Message message = Message.obtain(config.getTargetId(), Conversation.ConversationType.PRIVATE, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // The view may be gone when the server answers; then the line is neither cleared
                // nor shown.
                if (isAdded() && input != null) {
                    input.setText("");
                    addLine("我", message.getContent());
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (isAdded()) {
                    showToastMsgShort(getString(R.string.livegrp2_chat_send_failed));
                }
            }
        });
    }

    private void addLine(String name, MessageContent content) {
        // Lines arriving before initView or after onDestroyView are dropped.
        if (chatList == null) {
            return;
        }
        // The cast holds because only text messages reach here, from the filtered listener or from
        // send.
        adapter.addData(new LiveChatFragment.ChatLine(name, ((TextMessage) content).getContent(), false));
        chatList.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnReceiveMessageListener(receiveListener);
        mainHandler.removeCallbacksAndMessages(null);
        chatList = null;
        input = null;
        super.onDestroyView();
    }
}
