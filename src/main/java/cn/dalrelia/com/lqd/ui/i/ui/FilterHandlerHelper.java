/*
 * Shows and then auto-hides the filter hint on a score list's FilterHeaderView, using a
 * main-thread Handler as the timer. bindData supplies the fragment, the filter config and the
 * header, and it must be called before any message is handled, because handleMessage reads the
 * fragment. A show call cancels any pending hide, writes the filter name into the hint and
 * schedules a hide after SHOW_DURATION, so repeated shows restart the three-second window.
 * showFilterHeader toggles the whole header, while showFilterHeader4Other toggles only its hint
 * view.
 */
package cn.dalrelia.com.lqd.ui.i.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.dalrelia.com.baselib.data.match.MatchFilterConfig;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.widget.FilterHeaderView;
import cn.dalrelia.com.lqd.R;

public class FilterHandlerHelper {
    private MatchFilterConfig matchFilterConfig;//过滤器对象
    private BaseScoreListFragment baseScoreListFragment;
    private FilterHeaderView filterHeaderView;
    public static final int MSG_HIDEN = 1;
    public static final int MSG_HIDEN_4_OTHER = 41;
    public static final int MSG_SHOW = 2;
    public static final int MSG_REFRESH = 3;
    /**
     * Delay in milliseconds before a shown hint is hidden again.
     */
    public static final long SHOW_DURATION = 3000L;

    public void bindData(BaseScoreListFragment baseScoreListFragment,
                         MatchFilterConfig matchFilterConfig,
                         FilterHeaderView filterHeaderView) {
        this.baseScoreListFragment = baseScoreListFragment;
        this.matchFilterConfig = matchFilterConfig;
        this.filterHeaderView = filterHeaderView;
    }

    /**
     * Bound to the main looper, so view changes run on the UI thread whichever thread posts.
     * Messages that arrive after the host activity is gone or finishing are dropped.
     */
    Handler filterHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            //activity已回收或正在结束时不处理消息
            if (baseScoreListFragment.getActivity() != null && !baseScoreListFragment.getActivity().isFinishing()) {
                if (MSG_HIDEN == msg.what) {
                    showFilterHeader(false);
                } else if (MSG_HIDEN_4_OTHER == msg.what) {
                    showFilterHeader4Other(false);
                } else if (MSG_SHOW == msg.what) {
                    showFilterHeader(true);
                }
                super.handleMessage(msg);
            }
        }
    };


    public void showFilterHeader(boolean isShow) {
        // Without a config, or with an empty filter name, the header is simply hidden.
        if (filterHeaderView != null && (matchFilterConfig != null && !TextUtils.isEmpty(matchFilterConfig.getName()))) {
            if (isShow) {
                filterHandler.removeMessages(MSG_HIDEN);
                filterHeaderView.setFilterHint(AppUtils.getString(R.string.nn, matchFilterConfig.getName()));
                if (filterHeaderView.getVisibility() != View.VISIBLE) {
                    filterHeaderView.setVisibility(View.VISIBLE);
                }
                filterHandler.sendEmptyMessageDelayed(MSG_HIDEN, SHOW_DURATION);
            } else {
                // Hiding removes a queued MSG_SHOW, so that message cannot reopen the header right
                // after.
                filterHandler.removeMessages(MSG_SHOW);
                if (filterHeaderView.getVisibility() != View.GONE) {
                    filterHeaderView.setVisibility(View.GONE);
                }
            }
        } else {
            if (filterHeaderView != null && filterHeaderView.getVisibility() != View.GONE) {
                filterHeaderView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Same timing as showFilterHeader, but it changes only the hint view and uses
     * MSG_HIDEN_4_OTHER for its delayed hide.
     */
    public void showFilterHeader4Other(boolean isShow) {
        if (filterHeaderView != null && (matchFilterConfig != null && !TextUtils.isEmpty(matchFilterConfig.getName()))) {
            if (isShow) {
                filterHandler.removeMessages(MSG_HIDEN_4_OTHER);
                filterHeaderView.setFilterHint(AppUtils.getString(R.string.nn, matchFilterConfig.getName()));
                if (filterHeaderView.getFilterHintView().getVisibility() != View.VISIBLE) {
                    filterHeaderView.getFilterHintView().setVisibility(View.VISIBLE);
                }
                filterHandler.sendEmptyMessageDelayed(MSG_HIDEN_4_OTHER, SHOW_DURATION);
            } else {
                filterHandler.removeMessages(MSG_SHOW);
                if (filterHeaderView.getFilterHintView().getVisibility() != View.GONE) {
                    filterHeaderView.getFilterHintView().setVisibility(View.GONE);
                }
            }
        } else {
            if (filterHeaderView != null && filterHeaderView.getFilterHintView().getVisibility() != View.GONE) {
                filterHeaderView.getFilterHintView().setVisibility(View.GONE);
            }
        }
        // Runs after either branch. If the whole header is GONE, its hint view is set VISIBLE
        // again, which reverses a hide done above in that case.
        if (filterHeaderView != null && filterHeaderView.getVisibility() == View.GONE){
            filterHeaderView.getFilterHintView().setVisibility(View.VISIBLE);
        }
    }

}
