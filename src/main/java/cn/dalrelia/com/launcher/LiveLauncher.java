package cn.dalrelia.com.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.launcher.entity.MatchLiveParams;

/**
 * Opens the live rooms by route, with the parameters in the extra "params" (ParamsUtil reads them):
 * an anchor's room at ROUTE_LIVE_ROOM, a match's room at ROUTE_MATCH_LIVE_ROOM. The params' flag
 * is added to the intent; a request code >= 0 starts the room for a result.
 */
public class LiveLauncher {

    public static final String ROUTE_LIVE_ROOM = "/LIVE/LiveRoomActivity";
    public static final String ROUTE_MATCH_LIVE_ROOM = "/LIVE/MatchLiveRoomActivity";

    private static Postcard liveRoom(LiveParams params) {
        Postcard postcard = ARouter.getInstance().build(ROUTE_LIVE_ROOM).withSerializable(ParamsUtil.KEY_PARAMS, params);
        if (params.getFlag() != 0) {
            postcard.withFlags(params.getFlag());
        }
        return postcard;
    }

    public static void startLive(Context context, LiveParams params) {
        if (params == null) {
            return;
        }
        Postcard postcard = liveRoom(params);
        if (context instanceof Activity && params.getRequestCode() >= 0) {
            postcard.navigation((Activity) context, params.getRequestCode());
        } else {
            postcard.navigation(context);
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
            Postcard postcard = liveRoom(params);
            try {
                LogisticsCenter.completion(postcard);
            } catch (NoRouteFoundException e) {
                // no room in this build: let ARouter report the lost route as for any navigation
                postcard.navigation(fragment.getContext());
                return;
            }
            Intent intent = new Intent(fragment.requireContext(), postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            if (postcard.getFlags() != 0) {
                intent.setFlags(postcard.getFlags());
            }
            fragment.startActivityForResult(intent, params.getRequestCode());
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
