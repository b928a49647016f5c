package cn.dalrelia.com.lqd3.vm.kog;

import android.app.Application;

import androidx.annotation.NonNull;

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
}
