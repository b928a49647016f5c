/*
 * Shows the current state of the user's anchor application and sends the user to the web check-in
 * form when needed. On start it either shows the approved state directly (the isAnchor extra) or
 * asks AnchorApplyResultVM for the result. That JSON string is parsed into AnchorApplyResult and
 * rendered by showApplyResult, while an empty result opens CreateNewCheckInActivity and closes
 * this screen. Pull-to-refresh stays off until the first response, and a
 * KEY_ANCHOR_APPLY_STATE_CHANGE event triggers a reload.
 */
package cn.dalrelia.com.main.anchor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.data.live.data.anchor.data.AnchorApplyResult;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.utils.utils.AnchorConstant;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.anchor.vm.AnchorApplyResultVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rxhttp.wrapper.utils.GsonUtil;

@Route(path = "/LIVE/GeneralSettingsActivity")
public class GeneralSettingsActivity extends BaseRefreshActivity {

    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private CommonTitleBar commonTitleBar;

    private TextView tvState;
    private TextView tvMsg;
    private RelativeLayout rlState;
    private ImageView ivState;
    private TextView tvContent;
    private Button btnUpdate;

    private AnchorApplyResultVM mPresenter;

    @Override
    protected void initView() {
        placeholder = findViewById(R.id.l4);
        smartRefreshLayout = findViewById(R.id.l7);
        // Refresh and load-more start disabled; the observer turns refresh on only after the first
        // response, success or failure.
        initRefreshView();
        enableRefresh(false);
        enableLoadMore(false);

        commonTitleBar = findViewById(R.id.l5);

        rlState = findView(R.id.pe);
        ivState = findView(R.id.pn);
        tvState = findView(R.id.p1);
        tvMsg = findView(R.id.dq);
        tvContent = findView(R.id.pp);
        btnUpdate = findView(R.id.p0);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        boolean isAnchor = false;
        if (intent != null) {
            isAnchor = intent.getBooleanExtra("isAnchor", false);
        }
        // A caller that already knows the user is an anchor skips the request and shows type 1
        // with empty message and remark.
        if (isAnchor) {
            showApplyResult(1, "", "");
            return;
        }
        showPageLoading();
        loadData();
    }

    @Override
    protected void bindEvent() {
        // Retry from the error placeholder repeats the initial loading sequence.
        placeholder.setPageErrorRetryListener((v -> {
            showPageLoading();
            loadData();
        }));
        commonTitleBar.setListener(((v, action, extra) -> {
            // Only title bar action 2 is handled; it closes the screen.
            if (action == 2) {
                finish();
            }
        }));
        btnUpdate.setOnClickListener((v -> {
            forwardH5Apply();
        }));

        // mPresenter must already have been set by initVM, otherwise this call throws a
        // NullPointerException.
        mPresenter.applyResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String o) {
                hidePageLoading();
                stopRefresh();

                AnchorApplyResult applyResult = null;
                if (!TextUtils.isEmpty(o)) {
                    applyResult = GsonUtil.fromJson(o, AnchorApplyResult.class);
                }
                // An empty response, or one that parses to null, is taken as no application on
                // file: the web form opens and this screen closes.
                if (applyResult == null) {
                    forwardH5Apply();
                    finish();
                } else {
                    String reason = applyResult.getReason();
                    // Example: type "2" with reason "x" shows the failed state with the fixed
                    // prefix followed by x, and an empty reason uses a built-in default text. A
                    // type other than 1, 2 or 3 leaves icon and state text unchanged.
                    int type = StringParser.parseInt(applyResult.getType());
                    showApplyResult(type, (TextUtils.isEmpty(reason) ? "失败原因：身份证模糊不清，请重新上传" : "失败原因：" + reason), applyResult.getRemark());
                }
                enableRefresh(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hidePageLoading();
                stopRefresh();

                // An empty error message falls back to a fixed network-failure text.
                showPageError(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
                enableRefresh(true);
            }
        });

        // Any value posted to this key reloads the result; the posted Boolean itself is ignored.
        LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isWeb) {
                        loadData();
                    }
                });
    }

    private void forwardH5Apply() {
        // These extras become the web fragment's arguments in CreateNewCheckInActivity: the page
        // URL is the H5 base plus the check-in path, with a fixed title and JS type 204.
        ARouter.getInstance().build("/LIVE/CreateNewCheckInActivity")
                .withString("KEY_WEB_URL", BaseHttpApi.getH5url() + AnchorConstant.getCheckInPath())
                .withString("KEY_WEB_TITLE", "认证信息")
                .withInt("KEY_WEB_JS_TYPE", 204)
                .navigation(this);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorApplyResultVM.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zi;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void onRefreshData() {
        loadData();
    }

    private void loadData() {
        // The result arrives asynchronously through mPresenter.applyResult, which bindEvent
        // observes.
        mPresenter.getApplyResult();
    }

    /**
     * @param type 1:审核成功 2:审核失败 3:审核中
     */
    private void showApplyResult(int type, String msg, String content) {
        // The panel is shown and the remark cleared first, so a type without a branch below shows
        // the panel with whatever icon and state text it held before.
        rlState.setVisibility(View.VISIBLE);
        tvContent.setText("");

        if (type == 1) {
            ivState.setImageResource(R.drawable.llq);
            tvState.setText("审核成功");
            tvMsg.setVisibility(View.INVISIBLE);
            btnUpdate.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            ivState.setImageResource(R.drawable.kre);
            tvState.setText("审核失败");
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
            tvContent.setText("备注:" + content);
            btnUpdate.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            ivState.setImageResource(R.drawable.khj);
            tvState.setText("审核中");
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("资料已提交，正在审核中，请留意消息通知");
            btnUpdate.setVisibility(View.INVISIBLE);
        }
    }
}
