/*
 * Shows the list of WdAccount entries for one bind type and lets the user add or remove entries.
 * initView reads the bind type from the intent, which falls back to BANK_TYPE_ALI_PAY, and sets
 * the title and button text from it. initData then asks AliPayAccountListVM for the list. The
 * observers registered in bindEvent fill the adapter or show the empty or error page. Tapping an
 * item's child view R.id.w3p records its position and asks for confirmation, then sends an unbind
 * request; on success that row is removed. bindEvent uses mPresenter and accountListAdapter, so
 * initVM and initView must have run before it.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.dialog.CommonDialog;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.adapter.WdAccountListAdapter;
import cn.dalrelia.com.user.data.WdAccount;
import cn.dalrelia.com.user.data.WdAccountReqBody;
import cn.dalrelia.com.user.ui.account.activity.vm.AliPayAccountListVM;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class LoginDeviceDetailActivity extends SystemBarActivity {


    /**
     * Intent extra key read in initView and written by start().
     */
    public static final String BANK_TYPE = "bindType";
    public static final int BANK_TYPE_ALI_PAY = 1;
    public static final int BANK_TYPE_BANK = 2;

    /**
     * Stays at type 1 when the intent carries no extra.
     */
    private int bindType = BANK_TYPE_ALI_PAY;
    private CommonTitleBar commonTitleBar;
    private PlaceholderView placeholder;
    private Button btnBind;
    private WdAccountListAdapter accountListAdapter;
    private AliPayAccountListVM mPresenter;

    // 记录选中item, 用于解绑
    private int curPos = -1;

    @Override
    protected void bindEvent() {
        // Retry re-runs initData, which shows the loading page again and refetches with the
        // current bindType.
        placeholder.setPageErrorRetryListener(v -> initData());
        commonTitleBar.setListener((view, action, extra) -> {
            // 2 为标题栏返回按钮
            if (action == 2) {
                finish();
            }
        });
        btnBind.setOnClickListener(v -> bindAction());
        accountListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                int viewId = view.getId();
                WdAccount account = accountListAdapter.getItem(position);
                if (account == null) {
                    return;
                }
                // Only this child view starts the unbind flow; other child clicks fall through
                // with no effect.
                if (viewId == R.id.w3p) {
                    curPos = position;
                    showUnBindDialog(account);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        accountListAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<WdAccount> dataList = accountListAdapter.getData();
            // Opens GroupChatAtUserActivity with the bind type and the tapped row's account
            // string.
            GroupChatAtUserActivity.goActivity(LoginDeviceDetailActivity.this, bindType, dataList.get(position).getAccount());
        });
        mPresenter.wdAccountData.observe(this, listLiveDataResult -> {
            // Loading is hidden first, so a null result leaves the page with no loading indicator
            // and no new state.
            hidePageLoading();
            if (listLiveDataResult == null) {
                return;
            }
            if (listLiveDataResult.isSuccess()) {
                // 成功
                List<WdAccount> accountList = listLiveDataResult.getData();
                // A null list and an empty list are both treated as the empty page.
                if (accountList == null || accountList.isEmpty()) {
                    showPageEmpty("");
                } else {
                    accountListAdapter.setNewData(accountList);
                }
            } else {
                // 失败
                showPageError("");
            }
        });
        mPresenter.wdAccountUnBindData.observe(this, result -> {
            // Dismisses the dialog loading shown in unBind before the request was sent.
            hideDialogLoading();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                // 成功
                ToastUtils.show(AppUtils.getString(R.string.pi));
                // On success the row is removed locally, without refetching the list.
                accountListAdapter.remove(curPos);
            } else {
                // 失败
                ToastUtils.show(result.getErrorMsg());
            }
        });
        // Either bind-success event refetches using this screen's own bindType, whichever account
        // type was bound.
        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class)
                .observe(this, intent -> {
                    // 绑定成功, 刷新数据
                    mPresenter.getWdAccountList(bindType);
                });
        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class)
                .observe(this, intent -> {
                    // 绑定成功, 刷新数据
                    mPresenter.getWdAccountList(bindType);
                });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.kei;
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getWdAccountList(bindType);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AliPayAccountListVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findView(R.id.wsb);
        placeholder = (PlaceholderView) findView(R.id.l4);
        btnBind = (Button) findView(R.id.ws3);
        RecyclerView rvList = (RecyclerView) findView(R.id.jh);
        rvList.setAdapter(accountListAdapter = new WdAccountListAdapter());
        Intent intent = getIntent();
        if (intent != null) {
            // Any value other than 1, including BANK_TYPE_BANK (2), selects the second string
            // resource in the two lines below.
            bindType = intent.getIntExtra(BANK_TYPE, BANK_TYPE_ALI_PAY);
        }
        commonTitleBar.setCenterTitle(AppUtils.getString(BANK_TYPE_ALI_PAY == bindType ? R.string.ux : R.string.pe));
        btnBind.setText(AppUtils.getString(BANK_TYPE_ALI_PAY == bindType ? R.string.pp : R.string.p0));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    private void bindAction() {
        // 按绑定类型跳转到对应的绑定页面
        if (BANK_TYPE_ALI_PAY == bindType) {
            SignInHubActivity.start(getContext());
        } else {
            PersonalMessageManageActivity.goActivity(this, false);
        }
    }

    /**
     * 解绑对话框
     */
    private void showUnBindDialog(WdAccount account) {
        // Confirmation dialog with an empty title; only sure() goes on to send the request.
        CommonDialog dialog = new CommonDialog(this, "", AppUtils.getString(R.string.p5));
        dialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {


            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // 解绑
                unBind(account);
            }
        });
        dialog.show();
        dialog.setSureText(AppUtils.getString(R.string.uz));
    }

    /**
     * Entry point for callers; the bindType given here chooses the title, button text and which
     * list is fetched.
     */
    public static void start(Context context, int bindType) {
        Intent intent = new Intent(context, LoginDeviceDetailActivity.class);
        intent.putExtra(BANK_TYPE, bindType);
        context.startActivity(intent);
    }


    /**
     * 解绑 支付宝 或者 银行账户
     */
    private void unBind(WdAccount account) {
        // Copies the selected account's fields into the request body, with the code field set to
        // an empty string.
        WdAccountReqBody bodyReq = new WdAccountReqBody();
        bodyReq.setAccount(account.getAccount());
        bodyReq.setBankName(account.getBankName());
        bodyReq.setBankType(account.getBankType());
        bodyReq.setCode("");
        bodyReq.setId(account.getId());
        bodyReq.setIdCard(account.getIdCard());
        bodyReq.setName(account.getName());
        // The matching hideDialogLoading runs in the wdAccountUnBindData observer.
        showDialogLoading();
        mPresenter.unBindAccount(bodyReq);
    }
}
