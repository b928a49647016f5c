package cn.dalrelia.com.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.launcher.entity.MatchLiveParams;
import cn.dalrelia.com.main.liveroom.activity.MyFavoritesActivity;
import cn.dalrelia.com.main.liveroom.activity.UMyMActivity;

/**
 * Opens the live rooms, with the parameters in the extra "params" (ParamsUtil reads them): a live
 * streamed from a phone (the lists' liveType, carried as LiveParams.matchType, is
 * {@link #LIVE_TYPE_MOBILE}) in the portrait room UMyMActivity, any other in the room
 * MyFavoritesActivity, which also shows an anchor who is off air. The params' flag is added to the
 * intent; a request code >= 0 starts the room for a result. A match's room opens at
 * ROUTE_MATCH_LIVE_ROOM.
 */
public class LiveLauncher {

    public static final String ROUTE_MATCH_LIVE_ROOM = "/LIVE/MatchLiveRoomActivity";
    /** The liveType of a live streamed from a phone (value chosen here: the code names none). */
    public static final String LIVE_TYPE_MOBILE = "2";

    private static Intent liveRoom(Context context, LiveParams params) {
        Class<?> room = LIVE_TYPE_MOBILE.equals(params.getMatchType()) ? UMyMActivity.class : MyFavoritesActivity.class;
        Intent intent = new Intent(context, room).putExtra(ParamsUtil.KEY_PARAMS, params);
        if (params.getFlag() != 0) {
            intent.addFlags(params.getFlag());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startLive(Context context, LiveParams params) {
        if (params == null || context == null) {
            return;
        }
        Intent intent = liveRoom(context, params);
        if (context instanceof Activity && params.getRequestCode() >= 0) {
            ((Activity) context).startActivityForResult(intent, params.getRequestCode());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * From a fragment: a request code >= 0 brings the result back to the fragment.
     */
    public static void startLive(Fragment fragment, LiveParams params) {
        if (params == null) {
            return;
        }
        if (params.getRequestCode() >= 0) {
            fragment.startActivityForResult(liveRoom(fragment.requireContext(), params), params.getRequestCode());
        } else {
            startLive(fragment.getContext(), params);
        }
    }

    public static void launch(Context context, LiveParams params) {
        startLive(context, params);
    }

    /**
     * Opens a match's live room.
     */
    public static void f(Context context, MatchLiveParams params) {
        if (params == null) {
            return;
        }
        ARouter.getInstance().build(ROUTE_MATCH_LIVE_ROOM)
                .withSerializable(ParamsUtil.KEY_PARAMS, params)
                .navigation(context);
    }
}
