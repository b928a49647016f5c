package cn.dalrelia.com.lqd3.vm.lol;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.lqd3.vm.dota.DotaDetailVM;

/** A 英雄联盟 match's games and players, under .../game/lol/match/ (see DotaDetailVM). */
public class LolDetailVM extends DotaDetailVM {

    public LolDetailVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String game() {
        return "lol";
    }

    /*
     * Error forwards for the com.meltetor handlers: they name no request, so they go to the battles,
     * what the screen loads first.
     */
    public static void onDetailError(LolDetailVM vm, ErrorInfo info) { vm.battleResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
