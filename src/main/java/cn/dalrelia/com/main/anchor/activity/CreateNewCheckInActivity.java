/*
 * Hosts an AnchorApplyWebFragment that shows a web page and acts as its native bridge, so the
 * page's title, back handling and image picking come back into this activity. Intent extras are
 * handed to the fragment as its arguments. When the page asks for a picture, startOpenCamera or
 * startOpenAlbum records a type tag, checks runtime permissions and opens a picker. The first
 * picked file is uploaded through LiveHttpApi, and the returned image URL is pushed back into the
 * WebView as a JavaScript call carrying the same tag. Back presses go to a page-supplied
 * JavaScript function when one is set, otherwise to the fragment.
 */
package cn.dalrelia.com.main.anchor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseWebFragment;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd.data.FileDataBean;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.wrap.AlbumVideoCall;
import cn.dalrelia.com.wrap.AlbumVideoWrap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/LIVE/CreateNewCheckInActivity")
public class CreateNewCheckInActivity extends SystemBarActivity {

    private ImageView ivBack;
    private TextView tvTitle;

    /**
     * Single fragment in container p6, either found after recreation or created in initView;
     * onBackPressed and upImageFile both null-check it before use.
     */
    private AnchorApplyWebFragment anchorApplyWebFragment;

    /**
     * Tag passed by the page with a picker request. It is kept across the permission prompt and
     * the picker so the upload result can echo it back as the second argument to onImgBack; only
     * the latest request's tag survives.
     */
    private String type;
    /**
     * Name of a JavaScript function; when non-empty, back presses call it instead of navigating
     * back.
     */
    private String onBackPressedCallback;

    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1000;
    private static final int REQUEST_CODE_ALBUM_PERMISSION = 1001;
    private static final int REQUEST_CODE_CAMERA_RESULT = 1002;
    private static final int REQUEST_CODE_ALBUM_RESULT = 1003;

    /**
     * Permissions checked before opening the camera; only those not yet granted are copied into
     * permissionList.
     */
    private String[] permissionArrays = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Scratch list reused by startOpenCamera and cleared on every call, so permissions from an
     * earlier request are not asked for again.
     */
    private List<String> permissionList = new ArrayList<>();
    private LiveHttpApi httpApi = new LiveHttpApi();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ivBack = findView(R.id.p5);
        tvTitle = findView(R.id.dw);

        // After a configuration change the fragment manager has already restored the fragment in
        // p6; reusing it avoids adding a second copy on top.
        if (getSupportFragmentManager().findFragmentById(R.id.p6) instanceof AnchorApplyWebFragment) {
            anchorApplyWebFragment = (AnchorApplyWebFragment) getSupportFragmentManager().findFragmentById(R.id.p6);
            return;
        }
        anchorApplyWebFragment = new AnchorApplyWebFragment();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // All launch extras reach the fragment unchanged, e.g. KEY_WEB_URL, KEY_WEB_TITLE
                // and KEY_WEB_JS_TYPE set by GeneralSettingsActivity.
                anchorApplyWebFragment.setArguments(extras);
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.p6, anchorApplyWebFragment);
        transaction.commit();
    }

    @Override
    protected void bindEvent() {
        if (ivBack != null) {
            ivBack.setOnClickListener((view -> {
                onBackPressed();
            }));
        }
        // The key is suffixed with this instance's hashCode, so only titles posted for this very
        // activity update its title bar; observing with this as the lifecycle owner stops delivery
        // once the activity is destroyed.
        LiveEventBus.get("KEY_LIVE_APPLY_TITLE__x" + hashCode(), String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String webTitle) {
                        tvTitle.setText(DefaultV.orEmpty(webTitle));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.z5;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Example: with onBackPressedCallback set to goBack, the page receives
        // javascript:goBack("") and decides what to do, while the activity stays open. The return
        // skips the fallbacks below even when the WebView is not available.
        if (!TextUtils.isEmpty(onBackPressedCallback)) {
            BaseWebFragment baseWebFragment = anchorApplyWebFragment;
            if (baseWebFragment != null) {
                WebView webView = baseWebFragment.getWebView();
                if (webView != null) {
                    webView.loadUrl("javascript:" + onBackPressedCallback + "(\"\")");
                }
            }
            return;
        }
        if (anchorApplyWebFragment != null) {
            // Without a callback the fragment handles back; super is reached only when there is no
            // fragment at all.
            anchorApplyWebFragment.back();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            boolean permission = false;
            // The flag turns true on the first denied entry; an empty grantResults array leaves it
            // false, so the camera opens anyway.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    permission = true;
                    break;
                }
            }
            if (permission) {
                ToastUtils.show("请确认手机拍照或选取相册照片等相关权限");
            } else {
                openCamera();
            }
        } else if (requestCode == REQUEST_CODE_ALBUM_PERMISSION) {
            boolean permission = false;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    permission = true;
                    break;
                }
            }
            if (permission) {
                ToastUtils.show("请确认手机拍照或选取相册照片等相关权限");
            } else {
                openAlbum();
            }
        }
    }

    /**
     * Despite the parameter name, the value is the JavaScript function name used by onBackPressed;
     * an empty or null value restores default back handling.
     */
    public void setOnBackPressed(String type) {
        this.onBackPressedCallback = type;
    }

    /**
     * The null check covers calls that arrive before initView has found the view.
     */
    public void setPageTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Album access is gated on WRITE_EXTERNAL_STORAGE only, while the camera path checks CAMERA
     * and READ_EXTERNAL_STORAGE.
     */
    public void startOpenAlbum(String type) {
        this.type = type;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            openAlbum();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        }
    }

    public void startOpenCamera(String type) {
        this.type = type;
        permissionList.clear();
        for (String permission : permissionArrays) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        // Example: with CAMERA granted and storage not, size is 1 and only READ_EXTERNAL_STORAGE
        // is requested; with both granted the camera opens at once.
        int size = permissionList.size();
        if (size > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[size]), REQUEST_CODE_CAMERA_PERMISSION);
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        // Only the path list from the callback is used, and cancel does nothing, so the page gets
        // no reply when the user backs out.
        AlbumVideoWrap.a(this, 1, new AlbumVideoCall() {
            @Override
            public void a(ArrayList<String> toPathList, ArrayList<Uri> list, List<Item> itemList) {
                onCameraBack(toPathList);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void openAlbum() {
        // Same call as openCamera, but results go to onAlbumBack; a cancelled pick likewise leaves
        // the page without a reply.
        AlbumVideoWrap.a(this, 1, new AlbumVideoCall() {
            @Override
            public void a(ArrayList<String> toPathList, ArrayList<Uri> list, List<Item> itemList) {
                onAlbumBack(toPathList);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Only the first returned path is used; an empty result, or a path whose file does not exist,
     * is dropped without any message.
     */
    private void onAlbumBack(List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        String path = list.get(0);
        File file = new File(path);
        if (file.exists()) {
            upImageFile(file);
        }
    }

    /**
     * Same rules as onAlbumBack: first path only, and missing files are ignored.
     */
    private void onCameraBack(List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        String path = list.get(0);
        File file = new File(path);
        if (file.exists()) {
            upImageFile(file);
        }
    }

    private void upImageFile(File file) {
        // The loading dialog is hidden in both callbacks, so each upload attempt ends with it
        // dismissed.
        showDialogLoading(getString(R.string.km));
        httpApi.uploadApplyImage(file, "image", 0, new LifecycleCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean bean) {
                hideDialogLoading();
                if (bean != null) {
                    if (anchorApplyWebFragment != null) {
                        WebView webView = anchorApplyWebFragment.getWebView();
                        if (webView != null) {
                            // Example: imgUrl a.jpg and type front give
                            // javascript:onImgBack("a.jpg", "front"); both values are inserted
                            // into the script as they are.
                            String loadUrl = "javascript:onImgBack(\"" + bean.imgUrl + "\", \"" + type + "\")";
                            webView.loadUrl(loadUrl);
                        }
                    }
                } else {
                    // A successful response with a null bean is shown to the user as an upload
                    // failure.
                    ToastUtils.show(getString(R.string.k5));
                }
            }

            @Override
            public void onFailed(int i, String msg) {
                hideDialogLoading();
                // The server's message is preferred; the string resource is the fallback for an
                // empty one.
                ToastUtils.show(TextUtils.isEmpty(msg) ? getString(R.string.k5) : msg);
            }
        });
    }
}
