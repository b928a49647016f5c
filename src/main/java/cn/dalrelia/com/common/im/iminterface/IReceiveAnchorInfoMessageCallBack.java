package cn.dalrelia.com.common.im.iminterface;

/**
 * A push of anchor and live-room events (type and data): the topic (the push room it came from) and its content.
 */
public interface IReceiveAnchorInfoMessageCallBack {

    void onReceive(String topic, String content);
}
