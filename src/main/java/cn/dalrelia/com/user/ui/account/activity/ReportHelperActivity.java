/*
 * About screen. It shows the app name with version and build time, a customer QQ number, an owner
 * line, and links to the service terms and privacy policy. The QQ number and owner text come from
 * userHttpApi.getConfig with keys 3 and 17. The QQ value is cached in SpUtil under
 * "CUSTOMER_CONTRACT_QQ", and initData shows the cached value or a placeholder before the fresh
 * request returns. Tapping or long-pressing the QQ text copies it, or requests it again if only
 * the placeholder is showing.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.baselib.data.ConfigData;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.common.api.H5UrlConstant;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.List;

import rxhttp.RxHttp;

/**
 * 关于APP
 */
public class ReportHelperActivity extends SystemBarActivity {
    private View rlAccountCheckUpdate, rlAccountUpLog, progressBarCheckUpdate, progressBarUpLog;
    private ImageView fauAppIcon;
    private TextView tvServerQQ, fauAppNameVersion, tvVersions, tvVersionLable, tv_owner;
    private CommonTitleBar commonTitleBar;
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Placeholder shown when no QQ number is cached. The click handlers compare the text against
     * it to decide whether to request again or copy.
     */
    private String errorTip = "点击获取QQ号";
    private Handler mHandler = new Handler();
    /**
     * Counts taps on the app icon; it is never reset while the screen is open.
     */
    private int clickCount = 0;

    /**
     * Reads the "CURRENT_TIME" manifest meta-data and removes underscores, so "12_34" becomes
     * "1234". Returns "" if any exception occurs, such as when the meta-data bundle is absent.
     * Returns null if the key is missing.
     */
    private String getAppBuildTime() {
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String time = ai.metaData.getString("CURRENT_TIME");
            if (!TextUtils.isEmpty(time)) {
                time = time.replace("_", "");
            }
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void getOwner() {
        // Config key 17: the first entry's value becomes the owner text. A null, empty or blank
        // response, or a failure, leaves the text unchanged.
        userHttpApi.getConfig(17, new LifecycleCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> datas) {
                if (datas == null || datas.size() == 0 || datas.get(0) == null ||
                        TextUtils.isEmpty(datas.get(0).value)) {
                    return;
                }
                tv_owner.setText(datas.get(0).value);
            }

            @Override
            public void onFailed(int errorCode, String error) {
            }
        });
    }

    private void getQQ() {
        // Config key 3: the first entry's value is written to SpUtil first, then read back from
        // SpUtil for display.
        userHttpApi.getConfig(3, new LifecycleCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> datas) {
                if (datas == null || datas.size() == 0 || datas.get(0) == null ||
                        TextUtils.isEmpty(datas.get(0).value)) {
                    return;
                }
                SpUtil.putString("CUSTOMER_CONTRACT_QQ", datas.get(0).value);
                // The cache is updated even if the screen is closing; only the view update is
                // skipped.
                if (ReportHelperActivity.this.isFinishing()) return;
                tvServerQQ.setText(SpUtil.getString("CUSTOMER_CONTRACT_QQ"));
            }

            @Override
            public void onFailed(int errorCode, String error) {
            }
        });
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ReportHelperActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });
        rlAccountCheckUpdate.setOnClickListener(v -> {
        });
        ((TextView) findViewById(R.id.w9p)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(R.id.w9p)).getPaint().setAntiAlias(true);
        ((TextView) findViewById(R.id.w90)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(R.id.w90)).getPaint().setAntiAlias(true);
        // Opens the service terms page in WebActivity with a fixed title.
        findViewById(R.id.w9p).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(mContext, H5UrlConstant.getServiceTermsUrl(), "猎球帝用户协议", true, 0);
            }
        });

        // Opens the privacy policy page in WebActivity with a fixed title.
        findViewById(R.id.w90).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(mContext, H5UrlConstant.getPrivacyPolicyUrl(), "猎球帝隐私政策", true, 0);
            }
        });

        fauAppIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is checked before it is incremented. Taps one to three see 0, 1 and 2
                // and do nothing; the fourth and every later tap turn on RxHttp debug mode.
                if (clickCount > 2) {
                    RxHttp.setDebug(true);
                }
                clickCount++;
            }
        });

        tvVersions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tvVersionLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k2n;
    }

    @Override
    protected void initData() {
        String qq = SpUtil.getString("CUSTOMER_CONTRACT_QQ");
        // Shows the cached QQ number if there is one, otherwise the placeholder text.
        tvServerQQ.setText(TextUtils.isEmpty(qq) ? errorTip : qq);
        StringBuilder sb = new StringBuilder(getString(R.string.app_name));
        // The version text is appended to the app name, using the build time from getAppBuildTime.
        sb.append(AppUtils.getVersionText(false, getAppBuildTime()));
        fauAppNameVersion.setText(sb.toString());
        tvVersions.setText("V " + AppUtils.getVersionName());

        tvServerQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the text is empty or still the placeholder, the number is requested again
                // instead of copied. Otherwise the trimmed text goes to the clipboard and a toast
                // confirms it.
                if (TextUtils.isEmpty(tvServerQQ.getText()) || errorTip.equals(tvServerQQ.getText())) {
                    getQQ();
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvServerQQ.getText().toString().trim());
                showToastMsgLong("已经复制");
            }
        });

        tvServerQQ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same logic as the tap handler. It returns true in both branches so the long
                // press is consumed.
                if (TextUtils.isEmpty(tvServerQQ.getText()) || errorTip.equals(tvServerQQ.getText())) {
                    getQQ();
                    return true;
                }
                ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvServerQQ.getText().toString().trim());
                showToastMsgLong("已经复制");
                return true;
            }
        });
        // Both config requests are sent each time initData runs, after the cached values have been
        // shown.
        getQQ();
        getOwner();
    }

    @Override
    protected void initView() {
        fauAppNameVersion = (TextView) findViewById(R.id.w9c);
        tvVersions = (TextView) findViewById(R.id.w9j);
        tvVersionLable = (TextView) findViewById(R.id.w9h);
        tvServerQQ = (TextView) findViewById(R.id.w9r);
        tv_owner = (TextView) findView(R.id.w9i);
        commonTitleBar = (CommonTitleBar) findViewById(R.id.l5);
        rlAccountCheckUpdate = findViewById(R.id.w92);
        progressBarCheckUpdate = findViewById(R.id.w9e);
        fauAppIcon = (ImageView) findViewById(R.id.w9u);

        rlAccountUpLog = findViewById(R.id.w9n);
        progressBarUpLog = findViewById(R.id.w91);
    }
}
