/*
 * Lists a team's history honors in a dialog, with the team logo taken from the host screen's view
 * model. initView builds an empty adapter, and initData then fills it from the list given to the
 * constructor or, failing that, from the saved arguments. The host must be a
 * ReplyContentListActivity.
 */
package cn.dalrelia.com.lqd.ui.match.dialog;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.api.data.HistoryHonor;
import cn.dalrelia.com.common.base.BaseDialogFragment;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.ui.g.activity.ReplyContentListActivity;
import cn.dalrelia.com.lqd.ui.matchlib.adapter.MatchLibTeamDetailInfoHisteryDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchLibTeamDetailInfoHistoryDialog extends BaseDialogFragment {
  RecyclerView rc_history;
  MatchLibTeamDetailInfoHisteryDialogAdapter adapter;
List<HistoryHonor> historyHonors;

  /**
   * Used when the system recreates the dialog. The honors then come back from the arguments in
   * initData.
   */
  public MatchLibTeamDetailInfoHistoryDialog(){
  }

  public MatchLibTeamDetailInfoHistoryDialog(List<HistoryHonor> historyHonors){
   this.historyHonors=historyHonors;
   // Kept in the arguments too, so a dialog the system recreates still lists them.
   Bundle arguments=new Bundle();
   arguments.putSerializable("historyHonors",new ArrayList<>(historyHonors));
   setArguments(arguments);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_match_lib_team_history;
  }

  @Override
  protected void initData() {
// The field is null only after recreation, so the copy saved under "historyHonors" is read
// instead.
if (historyHonors==null&&getArguments()!=null) {
  historyHonors=(List<HistoryHonor>) getArguments().getSerializable("historyHonors");
}
adapter.setNewData(historyHonors);
  }

  @Override
  protected void initView() {
    // The adapter starts empty here, and initData fills it, so this method must run first.
    adapter=new MatchLibTeamDetailInfoHisteryDialogAdapter(new ArrayList<>());
    rc_history=findView(R.id.rc_history);
    LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    rc_history.setLayoutManager(layoutManager);
    rc_history.setAdapter(adapter);

    // The logo comes from baseInfo in the host ReplyContentListActivity's view model.
    ImageView iv_team=findView(R.id.iv_team);
    // A dialog the system recreates may come back before the new screen has its team again.
    if (((ReplyContentListActivity)getActivity()).getVm().baseInfo.getData()!=null) {
    ImgLoadUtil.loadTeamLogo(getContext(),((ReplyContentListActivity)getActivity()).getVm().baseInfo.getData().getLogoUrl(),iv_team);
    }

  }

  @Override
  protected void setListener() {

  }
}
