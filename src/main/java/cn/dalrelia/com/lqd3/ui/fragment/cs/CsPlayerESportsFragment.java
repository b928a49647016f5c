/*
 * Shows a CS:GO match's players by reusing the whole Dota players tab and changing only the view
 * model class it asks for.
 */
package cn.dalrelia.com.lqd3.ui.fragment.cs;

import androidx.fragment.app.Fragment;

import cn.dalrelia.com.common.data.bean.MatchInfo;
import cn.dalrelia.com.lqd3.ui.activity.MatchDetailESportsActivity;
import cn.dalrelia.com.lqd3.ui.fragment.dota.DotaPlayerESportsFragment;
import cn.dalrelia.com.lqd3.vm.dota.DotaDetailVM;
import cn.dalrelia.com.lqd3.vm.cs.CsMatchDetailVM;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The players (选手) tab of a CS:GO match (see DotaPlayerESportsFragment). */
@Route(path = "/E_MATCH/CS_PLAYER_FRAGMENT")
public class CsPlayerESportsFragment extends DotaPlayerESportsFragment {

    public static Fragment newInstance(MatchInfo matchInfo) {
        CsPlayerESportsFragment fragment = new CsPlayerESportsFragment();
        fragment.setArguments(MatchDetailESportsActivity.tabArguments(matchInfo));
        return fragment;
    }

    @Override
    protected Class<? extends DotaDetailVM> getDetailVMClass() {
        // The return type shows that CsMatchDetailVM is a DotaDetailVM, so the inherited tab uses
        // it the way it uses the Dota one. The rows and requests stay those of the parent.
        return CsMatchDetailVM.class;
    }
}
