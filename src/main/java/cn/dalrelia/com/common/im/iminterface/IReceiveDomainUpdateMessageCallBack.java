package cn.dalrelia.com.common.im.iminterface;

/**
 * A domain update push: the topic (the push room it came from) and its content.
 */
public interface IReceiveDomainUpdateMessageCallBack {

    void onReceive(String topic, String content);
}
