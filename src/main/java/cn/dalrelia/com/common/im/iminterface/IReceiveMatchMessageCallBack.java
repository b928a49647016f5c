package cn.dalrelia.com.common.im.iminterface;

/**
 * A match push (scores, status) of a push room: the topic (the push room it came from) and its content.
 */
public interface IReceiveMatchMessageCallBack {

    void onReceive(String topic, String content);
}
