package cn.dalrelia.com.lqd3.vm.cs;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.lqd3.vm.dota.DotaDataHistoryVM;

/** The earlier matches between a CS:GO match's two teams (see DotaDataHistoryVM). */
public class CsDataHistoryVM extends DotaDataHistoryVM {

    public CsDataHistoryVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getHistory(int sportId, String matchId) {
        super.getHistory(MatchEnum.CS.code, matchId);
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to.
     */
    public static void onHistoryError(CsDataHistoryVM vm, ErrorInfo info) { vm.historyResult.setError(info.getErrorCode(), info.getErrorMsg()); }
}
