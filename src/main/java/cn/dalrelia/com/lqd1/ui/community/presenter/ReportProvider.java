/*
 * The activity given to bind is the state shared by all the calls. report does nothing before
 * bind, and onDestroy clears the activity and any open dialog. Flow: report checks login, fetches
 * the reasons for the type, showReasons lists them, and the tapped reason goes to send, which
 * shows a toast. Each request goes through RxLife.asOnMain on the activity, so results arrive on
 * the main thread and are dropped once that activity's lifecycle ends.
 */
package cn.dalrelia.com.lqd1.ui.community.presenter;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.routerApi.IReportProvider;
import rxhttp.RxHttp;

/**
 * Reporting for other modules ("/INFORMATION/ireport_provider"). {@link #report} asks the server
 * for the reasons of that kind of item, shows them in a dialog on the bound screen and sends the
 * one picked; a user who is not signed in goes to the login screen instead.
 * <p>
 * GET /qiutx-news/app/report/reason with type; data = [{"id":1,"content":"广告"}, ...].<br>
 * POST /qiutx-news/app/report {"id":"..","type":4,"reasonId":1}; data ignored.
 */
@Route(path = IReportProvider.path)
public class ReportProvider extends BaseHttpApi implements IReportProvider {

    /**
     * Both paths are appended to getBaseUrl() when a request is built.
     */
    public static final String URL_REPORT_REASON = "/qiutx-news/app/report/reason";
    public static final String URL_REPORT = "/qiutx-news/app/report";

    /**
     * A later bind replaces this, so one provider serves one screen at a time.
     */
    private FragmentActivity activity;
    private AlertDialog dialog;

    /** One report reason of the server's list. */
    public static class Reason {
        /**
         * These are filled only from the server's JSON, since the class has no setters.
         */
        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void bind(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void report(String id, int type) {
        // With no bound screen, report returns silently, with no login prompt or request.
        if (activity == null) {
            return;
        }
        // A signed-out user is sent to login and the report is not resumed afterwards.
        if (!LoginManager.isLogin()) {
            NavigateToDetailUtil.toLogin(activity);
            return;
        }
        getApi(RxHttp.get(getBaseUrl() + URL_REPORT_REASON))
                .add("type", type)
                .asResponseList(Reason.class)
                .as(RxLife.asOnMain(activity))
                .subscribe(reasons -> showReasons(id, type, reasons),
                        (OnError) error -> ToastUtils.showShort(error.getErrorMsg()));
    }

    private void showReasons(String id, int type, List<Reason> reasons) {
        // The reply can arrive while the activity is finishing, and building a dialog on a
        // finishing window is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Labels keep the server's order, so the tapped index maps back into the same list:
        // tapping the second label sends reasons.get(1) and its id.
        String[] items = new String[reasons.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = reasons.get(i).getContent();
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.info1_report_title)
                .setItems(items, (d, which) -> send(id, type, reasons.get(which)))
                .create();
        dialog.show();
    }

    private void send(String id, int type, Reason reason) {
        // The id and type are the ones passed to report, carried through showReasons.
        getApi(RxHttp.postJson(getBaseUrl() + URL_REPORT))
                .add("id", id)
                .add("type", type)
                .add("reasonId", reason.getId())
                .asResponse(String.class)
                .as(RxLife.asOnMain(activity))
                .subscribe(data -> ToastUtils.showShort(R.string.info1_report_success),
                        (OnError) error -> ToastUtils.showShort(error.getErrorMsg()));
    }

    @Override
    public void onDestroy() {
        // Dismissing the open dialog here keeps it from outliving its activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Both references are cleared, so the provider no longer holds the finished activity, and
        // later report calls return early until bind is called again.
        dialog = null;
        activity = null;
    }
}
