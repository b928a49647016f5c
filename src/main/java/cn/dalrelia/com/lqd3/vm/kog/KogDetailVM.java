package cn.dalrelia.com.lqd3.vm.kog;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.lqd3.vm.dota.DotaDetailVM;

/** A 王者荣耀 match's games and players, under .../game/kog/match/ (see DotaDetailVM). */
public class KogDetailVM extends DotaDetailVM {

    public KogDetailVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String game() {
        return "kog";
    }

    /*
     * Error forwards for the com.meltetor handlers: they name no request, so they go to the battles,
     * what the screen loads first.
     */
    public static void handleError(KogDetailVM vm, ErrorInfo info) { vm.battleResult.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRequestError(KogDetailVM vm, ErrorInfo info) { vm.battleResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
