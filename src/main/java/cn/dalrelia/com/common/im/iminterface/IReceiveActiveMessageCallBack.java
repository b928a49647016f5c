package cn.dalrelia.com.common.im.iminterface;

/**
 * An app-wide push of the active-user room (match tabs, live mode, active-user switches): the topic (the push room it came from) and its content.
 */
public interface IReceiveActiveMessageCallBack {

    void onReceive(String topic, String content);
}
