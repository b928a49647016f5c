package cn.dalrelia.com.config.anchor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * Switches of the live room's parts, read from the live config the server gave last (the one
 * AnchorConfig keeps): {"showChat":true,"showMatchDetail":true,"showMaterial":true,
 * "privateChat":{"targetId":"..","name":".."}}. A switch the server never sent is on; private chat
 * is on when the config names whom to chat with.
 */
public class AnchorDetailConfig {

    /** Where AnchorConfig keeps the live config. */
    private static final String KEY_ANCHOR_CONFIG = "key_anchor_config";

    private static class Data {
        Boolean showChat;
        Boolean showMatchDetail;
        Boolean showMaterial;
        PrivateChat privateChat;
    }

    /** Whom the room's 私聊 tab chats with (the service's IM user) and under which name. */
    public static class PrivateChat implements Serializable {
        private String targetId;
        private String name;

        public String getTargetId() {
            return targetId;
        }

        public String getName() {
            return name;
        }
    }

    private static Data data() {
        String json = SpUtil.getString(KEY_ANCHOR_CONFIG);
        try {
            Data data = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Data.class);
            return data == null ? new Data() : data;
        } catch (JsonSyntaxException e) {
            return new Data();
        }
    }

    private static boolean on(Boolean value) {
        return value == null || value;
    }

    public static boolean isChatEnabled() {
        return on(data().showChat);
    }

    public static boolean isMatchDetailEnabled() {
        return on(data().showMatchDetail);
    }

    public static boolean isMaterialEnabled() {
        return on(data().showMaterial);
    }

    public static boolean isPrivateChatEnabled() {
        PrivateChat chat = data().privateChat;
        return chat != null && !TextUtils.isEmpty(chat.targetId);
    }

    public static PrivateChat getPrivateChatConfig() {
        return data().privateChat;
    }
}
