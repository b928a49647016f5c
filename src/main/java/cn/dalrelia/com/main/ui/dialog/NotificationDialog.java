/*
 * When the view is built, fills a container with one title-and-content row per Notification. A tap
 * on the close view gathers every notification's id, dismisses the dialog and hands the ids to the
 * listener. The list is fixed at construction, and the listener only has to be set before the
 * close tap.
 */
package cn.dalrelia.com.main.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.live.data.entity.Notification;
import cn.dalrelia.com.common.base.BaseDialogFragment;

/**
 * Shows the unread notices; closing it reports their ids as read (OnReadFinishListener).
 */
public class NotificationDialog extends BaseDialogFragment {

    public interface OnReadFinishListener {
        void onReadFinish(List<String> ids);
    }

    private List<Notification> notifications = new ArrayList<>();
    private OnReadFinishListener listener;

    /**
     * Leaves the notification list empty, so the dialog shows no rows and closing reports an empty
     * id list.
     */
    public NotificationDialog() {
    }

    public NotificationDialog(List<Notification> notifications) {
        // A null list is ignored, keeping the empty default so that initView and the close handler
        // can iterate without a null check.
        if (notifications != null) {
            this.notifications = notifications;
        }
    }

    public void setListener(OnReadFinishListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        // False while no Dialog exists or while it is not on screen.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_dialog_notification;
    }

    @Override
    protected void initView() {
        LinearLayout list = findView(R.id.live_notification_list);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Notification notification : notifications) {
            View row = inflater.inflate(R.layout.live_notification_item, list, false);
            ((TextView) row.findViewById(R.id.live_notification_title)).setText(notification.getTitle());
            ((TextView) row.findViewById(R.id.live_notification_content)).setText(notification.getContent());
            list.addView(row);
        }
        findView(R.id.live_notification_close).setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            for (Notification notification : notifications) {
                ids.add(notification.getId());
            }
            // The ids are collected first, then the dialog is dismissed, and only after that is
            // the listener told. A dialog with no notifications reports an empty list.
            dismiss();
            if (listener != null) {
                listener.onReadFinish(ids);
            }
        });
    }

    @Override
    protected void initData() {
    }
}
