/*
 * Forwards IM connection-status changes to ImageReviewService, but only while the wrapped client
 * is the RongCloud one.
 */
package cn.dalrelia.com1.app.imp;

import cn.dalrelia.com.common.im.ThirdImClient;
import cn.dalrelia.com.common.im.iminterface.IIMUserOnlineStatus;
import cn.dalrelia.com1.app.service.ImageReviewService;

/**
 * Hands the RongCloud connection states of the chat IM to ImageReviewService.handleRongYunStatus.
 */
public class IIMUserOnlineStatusRyStatus implements IIMUserOnlineStatus {

    private final ThirdImClient client;
    private final ImageReviewService service;

    public IIMUserOnlineStatusRyStatus(ThirdImClient client, ImageReviewService service) {
        this.client = client;
        this.service = service;
    }

    @Override
    public void onStatusChanged(int status) {
        // Checked on each change, so updates arriving while another IM type is active are dropped.
        if (client.getType() == ThirdImClient.RongYunIM) {
            service.handleRongYunStatus(status);
        }
    }
}
