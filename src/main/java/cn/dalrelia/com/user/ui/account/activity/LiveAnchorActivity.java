/*
 * Loads the signed-in user's anchor contract status and a contact value, and shows a line with two
 * protocol links. bindEvent adds the user's uid to userList and calls loadData, which shows the
 * loading placeholder and sends two requests. The contract result decides which of two views is
 * visible. The config result is cached under "LIVE_CONTRACT_QQ" and shown in contactQQ. A failed
 * or malformed contract response shows an error in the placeholder, and its retry runs loadData
 * again with the same list. initView must run first, because bindEvent and initData use the views
 * it finds.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.ConfigData;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.H5UrlConstant;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LiveAnchorActivity extends SystemBarActivity {

    private TextView contactQQ;
    PlaceholderView placeholder;
    private TextView tvProtocol;
    /**
     * One client, reused by every loadData call.
     */
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Holds the uids sent with the contract request; bindEvent adds the current uid, and the retry
     * listener resends this same list.
     */
    List<String> userList = new ArrayList<>();

    /**
     * Builds "直播协议  |  <string r0>", where each side is a ClickableSpan that opens a WebActivity
     * page (the agreement or the punishment URL) and draws in #6969f1. The spans only respond to
     * taps because initView gives the TextView LinkMovementMethod.
     */
    private SpannableStringBuilder getSpannable(String protocol, String punishment) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        SpannableString p1 = new SpannableString("直播协议");
        //  协议文本外观 由于文本为String 进行局部修改 所以需要使用Span
        p1.setSpan(new ClickableSpan() {
                       @Override
                       public void onClick(@NonNull View widget) {
                           // 协议点击事件
                           WebActivity.start(LiveAnchorActivity.this, H5UrlConstant.getLiveAgreementUrl(), AppUtils.getString(R.string.rp), true, 1);
                       }

                       @Override
                       public void updateDrawState(@NonNull TextPaint ds) {
                           // super first applies the default link look (underline and link color);
                           // the color set after it replaces only the color and keeps the
                           // underline.
                           super.updateDrawState(ds);
                           //  此处为协议文本颜色
                           ds.setColor(Color.parseColor("#6969f1"));
                       }
                   },
                0, p1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString p2 = new SpannableString(AppUtils.getString(R.string.r0));
        p2.setSpan(new ClickableSpan() {
                       @Override
                       public void onClick(@NonNull View widget) {
                           // 协议点击事件
                           WebActivity.start(LiveAnchorActivity.this, H5UrlConstant.getLivePunishmentUrl(), AppUtils.getString(R.string.ri), true, 1);
                       }

                       @Override
                       public void updateDrawState(@NonNull TextPaint ds) {
                           super.updateDrawState(ds);
                           //  此处为协议文本颜色
                           ds.setColor(Color.parseColor("#6969f1"));
                       }
                   },
                0, p2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(p1);
        spannableString.append("  |  ");
        spannableString.append(p2);
        return spannableString;
    }

    @Override
    protected void bindEvent() {
        // The uid is appended each time bindEvent runs; retries reuse the list instead of adding
        // to it again.
        UserInfo userInfo = LoginManager.getUserInfo();
        userList.add(String.valueOf(userInfo.getUid()));
        loadData(userList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.keo;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        placeholder.setPageErrorRetryListener(v -> {
            loadData(userList);
        });

        // Shows the value cached by an earlier config response straight away; loadData refreshes
        // it when the config call returns.
        contactQQ.setText(SpUtil.getString("LIVE_CONTRACT_QQ"));

    }

    @Override
    protected void initView() {
        CommonTitleBar commonTitleBar = findViewById(R.id.l5);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        contactQQ = findView(R.id.wxc);
        placeholder = findViewById(R.id.l4);
        tvProtocol = findViewById(R.id.wxj);
        // Without LinkMovementMethod, the ClickableSpans in tvProtocol would receive no taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // 去掉点击背景
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));

        tvProtocol.setText(getSpannable("", ""));
    }

    /**
     * The two requests are independent, and their callbacks can arrive in either order. Only the
     * contract request drives the placeholder state; the config request never touches it, and its
     * failure is ignored.
     */
    public void loadData(List<String> userList) {
        placeholder.showLoading();
        userHttpApi.getAnchorContract(userList, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                // Falls back to string vr when the server sends no message.
                String error = TextUtils.isEmpty(errMsg) ? AppUtils.getString(R.string.vr) : errMsg;
                placeholder.showEmpty(error);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    if (TextUtils.isEmpty(data)) {
                        String error = AppUtils.getString(R.string.vr);
                        placeholder.showEmpty(error);
                    } else {
                        // Malformed JSON throws here; the catch below shows the same generic vr
                        // message used for empty data.
                        JSONObject resultObject = new JSONObject(data);
                        int code = resultObject.optInt("code");
                        if (200 == code) {
                            String response = resultObject.optString("data");

                            // A data field of two characters or fewer, such as "[]" or "{}",
                            // counts as empty: view wxu is hidden and wxh is shown. Anything
                            // longer shows wxu and hides wxh.
                            if (TextUtils.isEmpty(response) || response.length() <= 2) {
                                findViewById(R.id.wxu).setVisibility(View.GONE);
                                findViewById(R.id.wxh).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.wxu).setVisibility(View.VISIBLE);
                                findViewById(R.id.wxh).setVisibility(View.GONE);
                            }

                            // On the 200 path the placeholder is hidden so the content views
                            // beneath it show.
                            placeholder.setVisibility(View.GONE);
                        } else {
                            // Any code other than 200 shows the server's msg field in the
                            // placeholder; for example, code 500 with msg "x" shows "x".
                            String error = resultObject.optString("msg");
                            placeholder.showEmpty(error);
                        }
                    }
                } catch (Exception e) {
                    String error = AppUtils.getString(R.string.vr);
                    placeholder.showEmpty(error);
                }

            }
        });

        userHttpApi.getConfig(1, new LifecycleCallback<List<ConfigData>>(LiveAnchorActivity.this) {
            @Override
            public void onSuccess(List<ConfigData> data) {
                if (data == null || data.size() == 0) {
                    return;
                }

                // The value is cached even when the screen is finishing, so the next open shows it
                // from initData. A null first entry or an empty value leaves the old cached value
                // in place.
                if (data.get(0) != null && !TextUtils.isEmpty(data.get(0).value)) {
                    SpUtil.putString("LIVE_CONTRACT_QQ", data.get(0).value);
                }

                // Stops before touching the view once the activity is finishing; the value is
                // already stored.
                if (isFinishing()) {
                    return;
                }
                contactQQ.setText(SpUtil.getString("LIVE_CONTRACT_QQ"));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    @Override
    protected void processClick(View v) {
    }
}
