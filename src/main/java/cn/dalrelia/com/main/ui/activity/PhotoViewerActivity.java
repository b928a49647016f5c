/*
 * Opens a web page inside a RegisterInfoWebFragment, with the URL built from intent extras, and
 * offers public methods that save a Base64 image, start the anchor's live room and copy text to
 * the clipboard. toRegisterInfoWebActivity puts hotAnchorId, activitiesUrl and the user's uid into
 * the intent. getIntentData turns them into a Bundle holding the page URL, and initView hands that
 * Bundle to a new fragment, so getIntentData must run before initView. Pressing back first runs a
 * JavaScript function in the page and closes depending on its reply, posting true on
 * KEY_H5_ACTIVITIES_RESULT when it does.
 */
package cn.dalrelia.com.main.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.dalrelia.com.base.constant.LiveConstant;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.baserx.OnRxMainListener;
import cn.dalrelia.com.common.baserx.OnRxSubListener;
import cn.dalrelia.com.common.baserx.RxScheduler;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.ui.fragment.RegisterInfoWebFragment;

import com.bfw.util.ToastUtils;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;

public class PhotoViewerActivity extends SystemBarActivity {

    private ImageView ivBack;
    private String hotAnchorId;
    private RegisterInfoWebFragment webFragment;
    private Bundle bundle;

    /**
     * 打开H5活动页
     * @param activity 当前Activity
     * @param hotAnchorId 主播id
     * @param activitiesUrl 活动链接
     */
    public static void toRegisterInfoWebActivity(Activity activity, String hotAnchorId, String activitiesUrl, boolean start){
        // Nothing opens while LoginManager.getUserInfo() returns null, because the page URL needs the user's
        // uid.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo == null){
            return;
        }
        // The start argument is not read; the uid is sent as text through string concatenation, so
        // uid 42 becomes "42".
        Intent intent = new Intent(activity, PhotoViewerActivity.class);
        intent.putExtra("hotAnchorId", hotAnchorId);
        intent.putExtra("activitiesUrl", activitiesUrl);
        intent.putExtra("userId", userInfo.getUid()+"");
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g1;
    }

    @Override
    protected void initView() {
        ivBack = findView(R.id.p5);
        try{
            // After the activity is recreated the FragmentManager restores the fragment already in
            // container p6; reusing it avoids stacking a second copy with its own WebView.
            if (getSupportFragmentManager().findFragmentById(R.id.p6) instanceof RegisterInfoWebFragment) {
                webFragment = (RegisterInfoWebFragment) getSupportFragmentManager().findFragmentById(R.id.p6);
                return;
            }
            webFragment = new RegisterInfoWebFragment();
            // bundle is filled by getIntentData; if that has not run yet the fragment gets null
            // arguments.
            webFragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            //开启一个事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.p6,webFragment);//加入fragment布局中
            transaction.commit();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void bindEvent() {
        if (ivBack != null){
            ivBack.setOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initImmersionBar(){
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColor())
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        // Without an intent there is no page URL, so the activity closes at once.
        if (intent == null){
            finish();
            return;
        }

        hotAnchorId = intent.getStringExtra("hotAnchorId");
        String userId = intent.getStringExtra("userId");
        String activitiesUrl = intent.getStringExtra("activitiesUrl");
        // Extras are joined as plain text, so activitiesUrl must already carry a query string:
        // "A?x=1" with userId "7" and anchor "9" gives "A?x=1&chanel=1&userId=7&anchorId=9"; a
        // missing extra appears as the word null.
        String webUrl = activitiesUrl+"&chanel=1&userId="+userId+"&anchorId="+hotAnchorId;

        bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", webUrl);
        bundle.putString("KEY_WEB_TITLE", LiveConstant.f);
    }

    @Override
    public void onBackPressed() {
        if (webFragment != null) {
            WebView webView = webFragment.getWebView();
            // The JavaScript hook is tried only when the page can load, is not loading and loaded
            // successfully; otherwise the activity closes directly with the same result event.
            if (webView != null && webFragment.checkEnableLoad() && !webFragment.isLoading() && webFragment.isSuccess()) {
                webView.evaluateJavascript("javascript:toWebGoBack1()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The reply can arrive after the user has left, so the work is skipped
                        // once the activity is finishing.
                        if (null != PhotoViewerActivity.this && !PhotoViewerActivity.this.isFinishing()) {
                            PhotoViewerActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // evaluateJavascript delivers its result JSON-encoded,
                                        // hence the quotes in the comparison: a reply of isProxy
                                        // keeps the page open, while any other reply, including
                                        // null, posts the result event and closes.
                                        if (!"\"isProxy\"".equals(value)) {
                                            LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
                                            finish();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
                finish();
            }
        }
    }

    /**
     * 保存图片
     * @param base64 需要保存的图片数据(base64)
     */
    public void saveImageBase64(String base64){
        // The first listener decodes the Base64 text into a Bitmap and returns whatever FileUtil.d
        // gives for it; the path stays the empty string when decoding throws or the bytes are not
        // an image. The second listener turns that path into a success or failure toast.
        RxScheduler.a(new OnRxSubListener<String>() {
            @Override
            public String onSubThread() {
                String path = "";
                try{
                    byte[] array = Base64.decode(base64, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
                    if (bitmap != null){
                        path = FileUtil.d("dq", bitmap);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                return path;
            }
        }, new OnRxMainListener<String>() {
            @Override
            public void onMainThread(@NonNull String path) {
                if (!TextUtils.isEmpty(path)){
                    ToastUtils.show("图片已保存至本地");
                    Uri uri = Uri.fromFile(new File(path));
                    // The media scanner broadcast asks the system to index the new file so it
                    // shows up in gallery apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                } else {
                    ToastUtils.show("保存失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 进入主播直播间
     */
    public void toLiveDetailsActivityOnChat(String data){
        // The data argument is not read; the room opened is the one named by the hotAnchorId
        // extra, and an empty id only shows a toast.
        if (!TextUtils.isEmpty(hotAnchorId)){
            LiveLauncher.startLive(this, new LiveParams(hotAnchorId));
        } else {
            showToastMsgShort("主播Id不能为空~");
        }
    }

    /**
     * 去直播
     */
    public void  toLiveDetailsActivityOnLive(String data){
        // Same behaviour as toLiveDetailsActivityOnChat: the argument is ignored and hotAnchorId
        // picks the room.
        if (!TextUtils.isEmpty(hotAnchorId)){
            LiveLauncher.startLive(this, new LiveParams(hotAnchorId));
        } else {
            showToastMsgShort("主播Id不能为空~");
        }
    }

    /**
     * 复制分享链接
     * @param shareText 分享链接
     */
    public void toShareString(String shareText){
        // The text is trimmed before it goes on the clipboard, so surrounding spaces or line
        // breaks are not copied.
        String url = DefaultV.orEmpty(shareText);
        ClipboardManager clipboardManager = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(url.trim());
        showToastMsgLong("链接已复制成功\n去微信分享给好友吧～");
    }
}
