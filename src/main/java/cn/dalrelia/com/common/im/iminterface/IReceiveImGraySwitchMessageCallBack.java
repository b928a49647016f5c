package cn.dalrelia.com.common.im.iminterface;

/**
 * A push of the IM switch room (the IM in use, or a command): the topic (the push room it came from) and its content.
 */
public interface IReceiveImGraySwitchMessageCallBack {

    void onReceive(String topic, String content);
}
