package cn.dalrelia.com.lqd3.ui.fragment.kog;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.lqd3.ui.fragment.dota.DotaDataESportsFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The data (数据) tab of a 王者荣耀 match (see DotaDataESportsFragment; argument "matchId"). */
@Route(path = "/E_MATCH/KOG_DATA_FRAGMENT")
public class KogDataESportsFragment extends DotaDataESportsFragment {

    @Override
    protected int getDefaultSportId() {
        return MatchEnum.KOG.code;
    }
}
