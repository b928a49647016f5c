package cn.dalrelia.com.lqd2.view.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.ui.account.activity.CapaMusicActivityV2;

/**
 * The signed-in user's subscriptions, opened from the hall of fame's 关注 button: the 订阅 and 购买
 * lists of {@link CapaMusicActivityV2}.
 */
public class MessagePraiseListActivity extends CapaMusicActivityV2 {

    /**
     * Opens the signed-in user's subscriptions; from an Activity with requestCode as the request
     * code of its result.
     */
    public static void goMySubscribeActivity(Context context, int requestCode) {
        Intent intent = new Intent(context, MessagePraiseListActivity.class);
        intent.putExtra("user_id", LoginManager.getUid());
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
