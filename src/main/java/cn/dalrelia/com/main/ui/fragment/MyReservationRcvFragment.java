/*
 * Shows the signed-in user's booked matches from MyAnchorListVM. initVM gets the view model,
 * bindEvent observes its reservation list, and refreshData asks it to load, so results arrive
 * through the observer rather than a callback. initVM must run before bindEvent and refreshData,
 * since both use mPresenter. Button taps go through the view model's postAppointment and, on
 * success, update UserResourceRepository, the row and the event bus.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.content.Intent;
import android.view.View;

import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatch;
import cn.dalrelia.com.baselib.repository.UserResourceRepository;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.baseapp.AppContext;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.ui.adapter.MyReservationAdapter;
import cn.dalrelia.com.main.vm.MyAnchorListVM;
import cn.dalrelia.com.manager.VibratorManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches the user booked. The button of a row cancels the booking (and books it again);
 * a row opens the match page. Each change is posted on KEY_ANCHOR_REFRESH_APPOINTMENT_STATE, like
 * the live tab's own booking buttons.
 */
public class MyReservationRcvFragment extends BaseRcvFragment {
    private MyAnchorListVM mPresenter;
    private MyReservationAdapter adapter = new MyReservationAdapter(new ArrayList<>());

    public static MyReservationRcvFragment newInstance() {
        return new MyReservationRcvFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        // The whole list comes from one request.
        enableLoadMore(false);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        mPresenter.getReservationList().observe(this, new LiveDataObserver<List<AnchorHotMatch>>() {
            @Override
            public void onSuccess(List<AnchorHotMatch> listData) {
                onDataLoadComplete();
                // A null or empty list clears the rows and shows the no-booking page.
                if (listData != null && listData.size() > 0) {
                    adapter.setNewData(listData);
                } else {
                    adapter.setNewData(new ArrayList<>());
                    showPageEmpty(getString(R.string.xyspark_no_reservation));
                }
            }

            @Override
            public void onFailed(int code, String error) {
                onDataLoadComplete();
                // The error page appears only when the code is not 200 and no network is
                // available. Any other failure shows the no-booking page; for example, code 500
                // while online shows "no reservation".
                if (code != 200 && !NetWorkUtils.isNetworkAvailable(AppContext.getInstance())) {
                    showPageError(error);
                } else {
                    showPageEmpty(getString(R.string.xyspark_no_reservation));
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(MyAnchorListVM.class);
    }

    @Override
    protected void refreshData() {
        if (LoginManager.getUserInfo() != null) {
            mPresenter.loadReservationList();
        } else {
            // No request is sent here, so nothing else would end the loading state; it is hidden
            // directly.
            hidePageLoading();
            showPageEmpty(getString(R.string.xyspark_reservation_logged_out));
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnchorHotMatch match = this.adapter.getItem(position);
        if (match != null) {
            RouterIntent.startMatchDetailActivity(getActivity(), StringParser.toInt(match.getMatchId()),
                    StringParser.toInt(match.getSportType()), "直播");
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AnchorHotMatch match = this.adapter.getItem(position);
        if (match == null || view.getId() != R.id.xyspark_reservation_button) {
            return;
        }
        // Vibrates on every button tap, before the request starts.
        VibratorManager.INSTANCE.vibrate();
        // The view model marks every loaded match as booked, so the first tap on a row cancels and
        // a second tap books it again.
        boolean cancel = match.isUserIsAppointment();
        view.setEnabled(false);
        showDialogLoading();
        mPresenter.postAppointment(cancel, match.getMatchId(), new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                view.setEnabled(true);
                if (cancel) {
                    UserResourceRepository.removeAppointment(StringParser.parseLong(match.getMatchId()));
                } else {
                    UserResourceRepository.addAppointment(StringParser.parseLong(match.getMatchId()));
                }
                // A cancelled match stays in the list, shown as not booked, until the next
                // refresh.
                match.setUserIsAppointment(!cancel);
                // The method parameter named adapter hides the field, so the field is reached
                // through MyReservationRcvFragment.this.
                MyReservationRcvFragment.this.adapter.notifyDataSetChanged();
                showToastMsgShort(cancel ? "取消成功" : "预约成功");
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", match.getMatchId());
                intent.putExtra("key_appointment_match_state", match.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", match.getSportType());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                view.setEnabled(true);
                // A null or empty message falls back to the fixed text for the action that was
                // tried.
                showToastMsgShort(msg == null || msg.isEmpty() ? (cancel ? "取消失败" : "预约失败") : msg);
            }
        });
    }
}
