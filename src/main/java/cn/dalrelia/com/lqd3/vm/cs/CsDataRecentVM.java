package cn.dalrelia.com.lqd3.vm.cs;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.lqd3.vm.dota.DotaDataRecentVM;

/** The latest matches of a CS:GO match's two teams (see DotaDataRecentVM). */
public class CsDataRecentVM extends DotaDataRecentVM {

    public CsDataRecentVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getRecent(int sportId, String matchId) {
        super.getRecent(MatchEnum.CS.code, matchId);
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void onRecentError(CsDataRecentVM vm, ErrorInfo info) { vm.recentResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
