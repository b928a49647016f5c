/*
 * Wraps a WalletWebFragment in a screen with a back button and a title view. goWalletActivity
 * starts it with a URL and other extras. getIntentData builds the fragment's argument bundle from
 * the wallUrl extra, with an empty title and JS type 206. initView reuses a WalletWebFragment
 * already in container R.id.p6 or adds a new one built with that bundle, so getIntentData has to
 * run first for the arguments to be set. showTitle lets callers replace the header text.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.fragment.WalletWebFragment;

/**
 * 包装 WalletWebFragment 的 activity
 */

public class MiniTranslucentFragmentActivity extends SystemBarActivity {
    private ImageView ivBack;
    private TextView tvTitle;
    private Bundle bundle;
    private WalletWebFragment webFragment;

    public static void goWalletActivity(Activity activity, String wallUrl, String amount, String recharge) {
        Intent intent = new Intent(activity, MiniTranslucentFragmentActivity.class);
        intent.putExtra("wallUrl", wallUrl);
        intent.putExtra("amount", amount);
        intent.putExtra("recharge", recharge);
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        if (ivBack != null) {
            // Back simply finishes the activity; it is wired only if initView found the view.
            ivBack.setOnClickListener(v -> finish());
        }
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        // With no intent the screen closes and bundle stays null.
        if (intent == null) {
            finish();
            return;
        }
        String url = intent.getStringExtra("wallUrl");
        bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", url);
        bundle.putString("KEY_WEB_TITLE", "");
        bundle.putInt("KEY_WEB_JS_TYPE", 206);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.kpd;
    }

    @Override
    protected void initView() {
        ivBack = (ImageView) findView(R.id.p5);
        tvTitle = (TextView) findView(R.id.e);
        try {
            // After recreation the fragment manager restores the earlier fragment; reusing it
            // avoids adding a second copy to the container.
            if (getSupportFragmentManager().findFragmentById(R.id.p6) instanceof WalletWebFragment) {
                webFragment = (WalletWebFragment) getSupportFragmentManager().findFragmentById(R.id.p6);
                return;
            }
            webFragment = new WalletWebFragment();
            webFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.p6, webFragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guarded because tvTitle is assigned only in initView.
     */
    public void showTitle(String title){
        if(tvTitle != null){
            tvTitle.setText(title);
        }
    }
}
