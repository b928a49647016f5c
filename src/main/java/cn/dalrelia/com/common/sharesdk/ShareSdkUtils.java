package cn.dalrelia.com.common.sharesdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Sharing of detail pages. No third-party share SDK is in this build: a share goes through the
 * system share sheet (title and address as text).
 */
public class ShareSdkUtils {

    /**
     * Shares bean through the system share sheet.
     */
    public static void share(Activity activity, ShareSdkParamBean bean) {
        if (activity == null || bean == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getTitle())) {
            text.append(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getShareUrl())) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(bean.getShareUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, bean.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, bean.getTitle()));
    }

    /**
     * The share panel of a live room, with its report entry (type 7 to listener).
     */
    public static void share(Activity activity, ShareSdkParamBean bean, TopicDetailShareDialog.OnOtherItemClickLister listener) {
        shareWithReport(activity, bean, false, false, listener, false);
    }

    /**
     * Opens the share sheet with a report entry (type 7 to listener) unless the content is the
     * user's own (isSelf) or the user is an admin of it (isAdmin).
     */
    public static void shareWithReport(Activity activity, ShareSdkParamBean bean, boolean isSelf, boolean isAdmin,
                                       TopicDetailShareDialog.OnOtherItemClickLister listener, boolean isFavorite) {
        if (activity == null || bean == null) {
            return;
        }
        new TopicDetailShareDialog(activity, bean, !isSelf && !isAdmin, listener).show();
    }

    /**
     * The share panel of a micro video: sharing, favourite (isFavorite = in the favourites now),
     * save, and report or (own video / admin) delete, the latter handed to listener.
     */
    public static void shareMicroVideo(Activity activity, ShareSdkParamBean bean, boolean isSelf, boolean isAdmin,
                                       boolean isFavorite, MicroVideoShareDialog.OnOtherItemClickLister listener) {
        if (activity == null || bean == null) {
            return;
        }
        new MicroVideoShareDialog(activity, bean, isSelf, isAdmin, isFavorite, listener).show();
    }
}
