/*
 * Portrait screen that reads an anchor id and name from its intent. The first time its window
 * gains focus, it shows a PromptDialog whose title includes the name. Confirming posts a
 * LiveParams carrying that id to observers of the LiveEventBus key
 * "KEY_START_LIVE_DETAILACTIVITY_". Whenever the dialog is dismissed, the activity finishes. start
 * builds the intent with the two extras that getIntentData reads.
 */
package cn.dalrelia.com.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.BaseDialogFragment;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.dialog.PromptDialog;
import cn.dalrelia.com.launcher.entity.LiveParams;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class PoiRoadQRCodeActivity extends BaseRefreshActivity {
    /**
     * Set on the first focus gain, so the dialog is shown at most once even though focus can
     * return many times.
     */
    private boolean isLoadView = false;
    /**
     * 主播id
     */
    private String anchorId;
    /**
     * 主播名
     */
    private String anchorName;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Either value is null when its extra is absent; onWindowFocusChanged then shows no
        // dialog.
        anchorId = intent.getStringExtra("EXTRA_ANCHOR_ID");
        anchorName = intent.getStringExtra("EXTRA_ANCHOR_NAME");
    }

    private void showDouWordPromptDialog(String id , String name) {
        // The title is the name placed between two string resources.
        String tip = mContext.getString(R.string.yi) + name + mContext.getString(R.string.y5);
        BaseDialogFragment dialog = new PromptDialog().setTitle(tip)
                .setConfirmClickListener(() -> {
                    LiveParams params = new LiveParams();
                    params.setAnchorId(id);
                    params.setFlag(131072);
                    LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(params);
                });
        // The finish is tied to dismissal, so every way the dialog closes also ends this screen.
        dialog.setOnDismissListener(this::finish);
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * The extra keys written here must match the ones read in getIntentData.
     */
    public static void start(Activity activity, String anchorId, String anchorName) {
        Intent intent=new Intent(activity, PoiRoadQRCodeActivity.class);
        intent.putExtra("EXTRA_ANCHOR_ID", anchorId);
        intent.putExtra("EXTRA_ANCHOR_NAME", anchorName);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.i;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The dialog waits for the first window focus rather than opening in initView, so it
        // appears once the window is visible and focused.
        if (!isLoadView && hasFocus) {
            isLoadView = true;
            if (!TextUtils.isEmpty(anchorId) && !TextUtils.isEmpty(anchorName)) {
                showDouWordPromptDialog(anchorId, anchorName);
            }
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processClick(View v) {

    }
}
