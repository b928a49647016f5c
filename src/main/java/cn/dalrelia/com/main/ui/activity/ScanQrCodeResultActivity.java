/*
 * Shows the page opened when a QR scan fails; both its button and title bar action 2 close it, and
 * the status bar mode follows the current skin.
 */
package cn.dalrelia.com.main.ui.activity;

import android.view.View;
import android.widget.Button;

import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.github.skin.support.widget.SkinCompatSupportable;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 二维码解析失败
 */
public class ScanQrCodeResultActivity extends BaseRefreshActivity implements SkinCompatSupportable {

    @Override
    public void applySkin() {
        // Sets the navigation bar to black_00 through ImmersionBar whenever the skin is applied.
        ImmersionBar.with(this).navigationBarColor(R.color.black_00).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zx;
    }

    @Override
    protected void initView() {
        Button btnResult = findView(R.id.kz9);
        CommonTitleBar hornTitleBar = findView(R.id.kzt);
        // 状态栏模式随当前皮肤切换
        if (SkinUpdateManager.getInstance().isDarkSkin()){
            // A dark skin gets mode 1, any other skin mode 0.
            hornTitleBar.setStatusBarMode(1);
        } else {
            hornTitleBar.setStatusBarMode(0);
        }
        btnResult.setOnClickListener(v -> finish());

        hornTitleBar.setListener((v, action, extra) -> {
            if (action == 2){
                finish();
            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {

    }

}
