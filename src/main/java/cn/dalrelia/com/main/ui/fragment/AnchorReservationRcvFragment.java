/*
 * Shows hot matches fetched in one request into a MyReservationAdapter. refreshData fills the
 * adapter or switches to an empty or error page. Every request runs under the BaseViewModel taken
 * in initVM, which must run before refreshData or any button tap uses scope. A booking-button tap
 * picks the add or cancel endpoint from the row's current state. On success it updates
 * UserResourceRepository, the row and the event bus, in that order.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatch;
import cn.dalrelia.com.baselib.repository.UserResourceRepository;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.NavigationUtils;
import cn.dalrelia.com.main.ui.adapter.MyReservationAdapter;

/**
 * The matches the anchors will broadcast (the live module's hot matches), each with a booking
 * button. A row opens the match page; the button books the match or cancels the booking (signed-in
 * users only), and each change is posted on KEY_ANCHOR_REFRESH_APPOINTMENT_STATE like the live
 * tab's own booking buttons.
 */
@Route(path = "/LIVE/AnchorReservationRcvFragment")
public class AnchorReservationRcvFragment extends BaseRcvFragment {

    private final LiveHttpApi httpApi = new LiveHttpApi();
    /**
     * The adapter starts with an empty list, so getData().isEmpty() in onFailed holds until the
     * first successful load.
     */
    private final MyReservationAdapter reservationAdapter = new MyReservationAdapter(new ArrayList<>());
    /** The scope of this list's requests: they end when the fragment's view model is cleared. */
    private BaseViewModel scope;

    public static AnchorReservationRcvFragment newInstance() {
        return new AnchorReservationRcvFragment();
    }

    @Override
    protected void initVM() {
        super.initVM();
        scope = getViewModel(BaseViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // The whole list comes from one request.
        enableLoadMore(false);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return reservationAdapter;
    }

    @Override
    protected void refreshData() {
        scope.onScopeStart(httpApi.getHotMatches(new ScopeCallback<List<AnchorHotMatch>>(scope) {
            @Override
            public void onSuccess(List<AnchorHotMatch> data) {
                // Called first in both callbacks, whatever the data turns out to be.
                onDataLoadComplete();
                if (data != null && !data.isEmpty()) {
                    reservationAdapter.setNewData(data);
                } else {
                    // Null and empty data both land here; old rows are cleared so they don't stay
                    // under the empty page.
                    reservationAdapter.setNewData(new ArrayList<>());
                    showPageEmpty(getString(R.string.livegrp2_reservation_empty));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                onDataLoadComplete();
                // A full error page appears only when nothing is listed; if rows are already
                // shown, they stay and only a toast reports the failure.
                if (reservationAdapter.getData().isEmpty()) {
                    showPageError(msg);
                } else {
                    showToastMsgShort(msg);
                }
            }
        }));
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnchorHotMatch match = reservationAdapter.getItem(position);
        if (match != null) {
            // matchId and sportType are strings turned into ints by StringParser.toInt; "直播" is
            // passed through as the last argument.
            RouterIntent.startMatchDetailActivity(getActivity(), StringParser.toInt(match.getMatchId()),
                    StringParser.toInt(match.getSportType()), "直播");
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AnchorHotMatch match = reservationAdapter.getItem(position);
        // Only the booking button acts; a click on any other child view, or on a row with no item,
        // returns here.
        if (match == null || view.getId() != R.id.xyspark_reservation_button) {
            return;
        }
        // A signed-out user is sent to login, and no request is made.
        if (!LoginManager.isLogin()) {
            NavigationUtils.toLogin(getContext());
            return;
        }
        // The state before the tap decides the action: a booked match is cancelled, an unbooked
        // one is booked. Both callbacks use this captured value.
        boolean cancel = match.isUserIsAppointment();
        // The button stays disabled until either callback runs, so a second tap can't send a
        // second request for the same match.
        view.setEnabled(false);
        showDialogLoading();
        LifecycleCallback<String> callback = new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                view.setEnabled(true);
                if (cancel) {
                    // The local appointment record uses the match id parsed as a long.
                    UserResourceRepository.removeAppointment(StringParser.parseLong(match.getMatchId()));
                } else {
                    UserResourceRepository.addAppointment(StringParser.parseLong(match.getMatchId()));
                }
                // The row flips only on success; on failure its state is left as it was.
                match.setUserIsAppointment(!cancel);
                reservationAdapter.notifyDataSetChanged();
                showToastMsgShort(cancel ? "取消成功" : "预约成功");
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", match.getMatchId());
                // Read after the flip, so the posted state is the new one: true after booking,
                // false after cancelling.
                intent.putExtra("key_appointment_match_state", match.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", match.getSportType());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                view.setEnabled(true);
                // The server's message is shown when there is one; otherwise the fallback text for
                // the action that was tried.
                showToastMsgShort(TextUtils.isEmpty(msg) ? (cancel ? "取消失败" : "预约失败") : msg);
            }
        };
        if (cancel) {
            scope.onScopeStart(httpApi.postAppointmentCancel(match.getMatchId(), callback));
        } else {
            scope.onScopeStart(httpApi.postAppointmentAdd(match.getMatchId(), callback));
        }
    }
}
