package cn.dalrelia.com.common.im.iminterface;

/**
 * A membership push (experience and level): the topic (the push room it came from) and its content.
 */
public interface IReceiveMemberMessageCallBack {

    void onReceive(String topic, String content);
}
