package cn.dalrelia.com.lqd.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd.ui.i.bean.MatchEventListResponse;

/**
 * What a match's screens share: the match events of the list pushes.
 */
public class MatchDetailVM extends BaseViewModel {

    /** The events of the last list push. */
    public final LiveDataWrap<MatchEventListResponse> matchEventListResult = new LiveDataWrap<>();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }
}
