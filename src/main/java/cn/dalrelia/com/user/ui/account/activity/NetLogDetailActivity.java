/*
 * Shows and edits the signed-in user's account page: avatar, nickname, intro, phone, password, the
 * anchor's room notice, logout and a customer-center entry. Each onResume runs loadingData, which
 * renders the stored UserInfo or fetches it. setUserDataInfo sets the userInfo field, and
 * processClick needs that field before any row click does anything. Changing the avatar runs as a
 * chain: a server check, then camera or album, crop, upload and a profile update, and last an
 * event that the KEY_UpdateUserInfo observer in bindEvent turns back into a redraw. The imgFile
 * and img fields carry the photo across the external camera, album and crop activities, which
 * report back through onActivityResult by request code.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.event.PhotoCameraUserIconBean;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.repository.FollowedRepository;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.FileProvider7;
import cn.dalrelia.com.baselib.utils.PhotoUtils;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.dialog.CommonDialog;
import cn.dalrelia.com.common.dialog.RecyclerViewDialog;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.DigitUtil;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.utils.NetWorkUtils;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.DialogInterface;
import cn.dalrelia.com.common.widget.SuperTextView;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.FileDataBean;
import cn.dalrelia.com.user.data.LiveDetailEntityV2;
import cn.dalrelia.com.user.data.UpdateUserInfo;
import cn.dalrelia.com.user.service.UserHttpApi;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetLogDetailActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private RelativeLayout rlAccountIcon;
    private SuperTextView stvAccountIcon;
    private SuperTextView stvAccountName;
    private SuperTextView stvAccountInfo;
    private SuperTextView stvAccountPhone;
    private SuperTextView stvAccountPass;
    private SuperTextView stvUnregister;
    private ImageView ivUserIcon;
    /**
     * Output path returned by startCrop for the cropped image; read back when the crop result
     * (request 2002) arrives.
     */
    private String img = "";
    /**
     * Current photo file: the camera target set in openCamera, then the cropped file before
     * upload. It is kept in the saved instance state, and updateUserInfo shows it directly instead
     * of reloading the avatar from the URL.
     */
    private File imgFile = null;
    /**
     * 当前用户信息
     */
    private UserInfo userInfo;

    /**
     * Password flag from the user record: "1" picks one label string for the password row, any
     * other value or null picks the other, and the raw value is passed on to the password screen.
     */
    private String modifyPwd;
    private SuperTextView stvAnchorNotice;
    /**
     * Holds only the disposable of the logout request.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private UserHttpApi userHttpApi = new UserHttpApi();

    private void appLoginOutSuccess() {
        // The followed cache and the stored user are cleared only for a non-zero uid.
        // LoginManager.clearLoginInfo() runs in every case.
        if (LoginManager.getUserId() != 0L) {
            FollowedRepository.clearFollowed(LoginManager.getUserId()+"");
            LoginManager.saveUserInfo(null);
        }
        LoginManager.clearLoginInfo();
        // Two events let other screens react: the H5 activities result flag and a LogoutEvent.
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());

        finish();
    }

    /**
     * Fetches the room detail only to fill the notice row when the intent gave no description. An
     * empty or missing system description leaves the row as it is, and failures are ignored.
     */
    private void getAnchorNotice(String anchorId, long uid) {
        userHttpApi.getLiveDetail(anchorId, uid, new LifecycleCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 liveDetailEntityV2) {
                if (liveDetailEntityV2 != null) {
                    String roomDesc = liveDetailEntityV2.getSystemDesc();
                    if (!TextUtils.isEmpty(roomDesc)) {
                        // mTempDesc is what a click on the notice row passes to the editor, so it
                        // is kept equal to the text shown.
                        mTempDesc = roomDesc;
                        stvAnchorNotice.setRightString(roomDesc);
                        if (stvAnchorNotice.getRightTextView() != null) {
                            stvAnchorNotice.getRightTextView().setSingleLine(true);
                            stvAnchorNotice.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    private String mTempDesc;

    /**
     * Asks the server through checkAvatarUpload whether an avatar may be uploaded from here. The
     * icon row stays disabled until either callback runs, so repeated taps cannot start parallel
     * checks.
     */
    private void getUserAddress() {
        stvAccountIcon.setEnabled(false);
        userHttpApi.checkAvatarUpload(new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String resultDesc) {
                stvAccountIcon.setEnabled(true);
                // Only the exact string "true" opens the camera/album sheet; any other answer,
                // including an empty one, opens the separate avatar screen.
                if (!TextUtils.isEmpty(resultDesc) && resultDesc.equals("true")) {
                    // 打开弹框
                    showPhotoCameraPop();
                } else {
                    // 进入修改头像界面
                    PoiQuestionAnswerListActivity.toAlterUserIconActivity(NetLogDetailActivity.this);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                String showMsg;
                // Falls back to a fixed message when the server gives none; the row is enabled
                // again on failure too.
                if (TextUtils.isEmpty(errMsg)) {
                    showMsg = AppUtils.getString(R.string.vc);
                } else {
                    showMsg = errMsg;
                }
                showToastMsgShort(showMsg);
                stvAccountIcon.setEnabled(true);
            }
        });
    }

    /**
     * Gains the current uid each time loadingData runs with a stored user.
     */
    List<String> userList = new ArrayList<>();
    /**
     * Bottom sheet created by showPhotoCameraPop; kept as a field so the item listener can dismiss
     * it.
     */
    RecyclerViewDialog dialog = null;

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        // 标题栏监听，2 为左侧返回按钮
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        rlAccountIcon = findViewById(R.id.w95);
        stvAccountIcon = findViewById(R.id.w97);
        stvAccountName = findViewById(R.id.w98);
        stvAccountInfo = findViewById(R.id.w94);
        stvAccountPhone = findViewById(R.id.w9b);
        stvAccountPass = findViewById(R.id.w9t);
        stvUnregister = findViewById(R.id.w99);
        ivUserIcon = findViewById(R.id.w96);
        stvAnchorNotice = findViewById(R.id.w9y);
        // This local variable shadows the field, which stays null until setUserDataInfo runs, so
        // here it only supplies the password flag.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            modifyPwd = userInfo.getModifyPwd();
        }
        stvAccountPass.setLeftString(AppUtils.getString("1".equals(modifyPwd) ? R.string.oy : R.string.ob));
    }

    /**
     * 获取网络数据
     */
    private void loadingData() {
        // The stored user comes first. If it exists, it is rendered at once and the notice setup
        // below runs. If not, the user is fetched from the server and the method returns once the
        // request is sent, so this pass leaves the notice row and userList alone.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            // 设置个人信息数据
            setUserDataInfo(userInfo);
            updateUserIcon(userInfo);
        } else {
            // 获取个人信息
            showDialogLoading(AppUtils.getString(R.string.vp));
            userHttpApi.getUserInfo(new LifecycleCallback<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    // If the screen is already finishing, the fetched user is neither shown nor
                    // stored.
                    if (!isFinishing()) {
                        hideDialogLoading();
                        // 设置个人信息数据
                        setUserDataInfo(userInfo);
                        updateUserIcon(userInfo);
                    }
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    if (!isFinishing()) {
                        hideDialogLoading();
                        showToastMsgShort(errMsg);
                    }
                }
            });
        }
        if (userInfo == null) {
            return;
        }
        userList.add(String.valueOf(userInfo.getUid()));
        // Launch extras: isAnchor shows the notice row; a non-empty roomDesc is shown directly,
        // otherwise the notice is fetched by anchorId.
        String anchorId = getIntent().getStringExtra("anchorId");
        boolean isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        String roomDesc = getIntent().getStringExtra("roomDesc");
        if (isAnchor) {
            stvAnchorNotice.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(roomDesc)) {
                getAnchorNotice(anchorId, userInfo.getUid());
            } else {
                mTempDesc = roomDesc;
                stvAnchorNotice.setRightString(roomDesc);
                if (stvAnchorNotice.getRightTextView() != null) {
                    stvAnchorNotice.getRightTextView().setSingleLine(true);
                    stvAnchorNotice.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        } else {
            stvAnchorNotice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.k21;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void processClick(View view) {
        // userInfo is set only by setUserDataInfo or by the update observer, so every click is
        // ignored until user data has been rendered.
        if (userInfo == null) {
            return;
        }
        // The icon row and its container both start the same upload check.
        if (view.getId() == R.id.w97 || view.getId() == R.id.w95) {
            // 更换头像
            getUserAddress();
        } else if (view.getId() == R.id.w98) {
            // 更换昵称
            LogConfigActivity.startActivity(this, userInfo);
        } else if (view.getId() == R.id.w94) {
            // 更换介绍
            LiveReplayActivity.startActivity(this, userInfo);
        } else if (view.getId() == R.id.w9b) {
            // 更换/绑定手机号
            AccountPhotoActivity.startActivity(this, userInfo);
        } else if (view.getId() == R.id.w9t) {
            // 设置密码
            GroupChainCreateActivity.startActivity(this, userInfo, encryPhone, modifyPwd);
        } else if (view.getId() == R.id.w9s) {
            // 退出当前登录
            showExitLoginDialog();
        } else if (view.getId() == R.id.w9y) {
            // 房间公告
            AtMyFollowActivity.startActivity(this, userInfo, mTempDesc);
        } else if (view.getId() == R.id.w99) {
            // 客户中心
            startActivity(new Intent(this, ClientHubActivity.class));
        }
    }

    /**
     * Checks the network before showing the loading dialog, and login after it, hiding the dialog
     * again when logged out. A successful upload passes the returned URL to updateUserInfo.
     */
    private void upAvatar(File imgFile) {
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.show(R.string.kn);
            return;
        }
        // 加载数据
        showDialogLoading(AppUtils.getString(R.string.v0));
        if (!LoginManager.isLogin()) {
            hideDialogLoading();
            return;
        }
        userHttpApi.uploadFile(imgFile, "1", new LifecycleCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean fileDataBean) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    // 更新用户信息
                    updateUserInfo(fileDataBean.getImgUrl());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    showToastMsgShort(errMsg);
                }
            }
        });
    }

    /**
     * 展示用户数据
     */
    public void setUserDataInfo(UserInfo userInfo) {
        // Setting the field here is what lets processClick act on clicks. The user is also written
        // back to LoginManager, so the next onResume renders from the stored copy.
        this.userInfo = userInfo;
        LoginManager.saveUserInfo(userInfo);
        // 用户昵称
        stvAccountName.setRightString(userInfo.getNickName());

        // 脱敏手机号
        String mobile = userInfo.getMobile();
        // The phone row shows the DigitUtil mask; the separate mask built by showAlterPw is only
        // passed to the password screen.
        stvAccountPhone.setRightString(DigitUtil.maskPhoneNumber(mobile));
        stvAccountName.getRightTextView().setSingleLine(true);
        stvAccountName.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
        // 备注信息
        if (!TextUtils.isEmpty(userInfo.getPersonalDesc())) {
            stvAccountInfo.setRightString(userInfo.getPersonalDesc());
            if (stvAccountInfo.getRightTextView() != null) {
                stvAccountInfo.getRightTextView().setSingleLine(true);
                stvAccountInfo.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            stvAccountInfo.setRightString(AppUtils.getString(R.string.vi));
        }
        // showAlterPw calls getMobile().length(), so the user's mobile must be non-null here.
        showAlterPw();
    }

    public void updateUserIcon(UserInfo userInfo) {
        if (userInfo != null) {
            // 用户头像
            ImgLoadUtil.loadAvatar(mContext, userInfo.getImg(), ivUserIcon);
        }
    }

    private String encryPhone;

    /**
     * 手机号中间部分用星号遮盖，保留 4 位
     */
    private void showAlterPw() {
        // Example with 11 digits: star_num is 7, odd is 1 and even is 3. The first pass gives 3
        // digits + "****" + 3 digits. The odd branch then uses (11-5)/2 = 3 and gives 3 + "*****"
        // + 3, the same length as the input. With 10 digits even is 3 and odd is 0, giving 3 +
        // "****" + 3.
        int phone_len = userInfo.getMobile().length();
        int star_num = phone_len - 4;
        int odd, even;
        odd = star_num % 2;
        even = star_num / 2;
        encryPhone = userInfo.getMobile();
        // At exactly 8 characters, 2 digits are kept on each side; anything shorter is passed on
        // unmasked.
        if (phone_len >= 8) {
            encryPhone = userInfo.getMobile().substring(0, even) + "****" + userInfo.getMobile().substring(phone_len - even, phone_len);
            if (odd != 0) {
                int odd_phone_star = (phone_len - 5) / 2;
                encryPhone = userInfo.getMobile().substring(0, odd_phone_star) + "*****" + userInfo.getMobile().substring(phone_len - odd_phone_star, phone_len);
            }
        }
    }

    /**
     * 更新个人信息
     */
    void updateUserInfo(final String imgUrl) {
        // Only the headImg key is sent in this update.
        HashMap<String, String> params = new HashMap<>();
        params.put("headImg", imgUrl);

        userHttpApi.updateUserInfo(params, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String resultEntity) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    // A local file (camera or crop output) is shown directly; otherwise the avatar
                    // is loaded from the returned URL.
                    if (imgFile != null && imgFile.exists()) {
                        ImgLoadUtil.loadImage(mContext, imgFile, ivUserIcon, R.drawable.k7j);
                    } else {
                        ImgLoadUtil.loadAvatar(mContext, imgUrl, ivUserIcon);
                    }
                    // Updating the cached user keeps the new avatar on later loadingData passes.
                    if (userInfo != null) {
                        userInfo.setImg(imgUrl);
                        LoginManager.saveUserInfo(userInfo);
                    }
                    showToastMsgShort(getString(R.string.of));
                    // 广播更换头像成功
                    sendUserAvatarSuccess(imgUrl);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    showToastMsgShort(errMsg);
                }
            }
        });
    }

    /**
     * 广播用户更换头像成功
     */
    void sendUserAvatarSuccess(String url) {
        // Type 4 with only the URL filled in. This activity's own KEY_UpdateUserInfo observer also
        // receives it and redraws from LoginManager.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", url, ""));
        LiveEventBus.get("KEY_UserUpdateAvatar").post(url);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen, the same as the title-bar back action.
        finish();
    }

    /**
     * Camera拍照
     */
    private void openCamera() {
        // 申请相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // After asking for a permission the method returns without taking a photo, so the flow
            // goes on only after a later tap. Request code 1000 is for the camera and 1002 for
            // storage, which the album path also uses.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);
            return;
        }
        // 申请文件读写权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
            return;
        }
        // 判断sdcard是否存在
        if (!PhotoUtils.INSTANCE.isSdCardAvailable()) {
            return;
        }
        //用于保存调用相机拍照后所生成的文件
        File dir = new File(PhotoUtils.INSTANCE.getPhotoDirPath());
        if (!dir.exists()) {
            dir.mkdir();
        }
        // A timestamped name gives each shot its own file, and imgFile holds it for the camera
        // result.
        imgFile = new File(dir, System.currentTimeMillis() + ".png");
        // FileProvider7 supplies the URI handed to the camera app; the result arrives as request
        // 2000.
        PhotoUtils.INSTANCE.startCamera(this, FileProvider7.INSTANCE.getUriForFile(this, imgFile), 2000);
    }

    /**
     * 展示底部弹屏
     */
    private void showPhotoCameraPop() {
        // List order sets the index seen by the listener: 0 is the camera, 1 the album.
        List<String> sectionList = new ArrayList<>();
        sectionList.add(getString(R.string.ot));
        sectionList.add(getString(R.string.o9));


        dialog = new RecyclerViewDialog(mContext, sectionList);
        dialog.setOnItemClickListener(new DialogInterface<String>() {
            @Override
            public void onItemClick(String item, int index) {
                dialog.dismiss();
                switch (index) {
                    case 0:// 拍照
                        openCamera();
                        break;
                    case 1:// 调用相册
                        if (ContextCompat.checkSelfPermission(NetLogDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(NetLogDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
                        } else {
                            // The album result arrives as request 2001.
                            PhotoUtils.INSTANCE.openAlbum(NetLogDetailActivity.this, 2001);
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 展示退出登录弹窗
     */
    private void showExitLoginDialog() {
        // Logout runs only from the confirm button; cancel just closes the dialog.
        CommonDialog commonDialog = new CommonDialog(this, "", AppUtils.getString(R.string.v1));
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    // 退出当前账户
                    appLoginOut();
                }
            }
        });
        commonDialog.show();
        commonDialog.setSureText(AppUtils.getString(R.string.uz));
    }

    /**
     * 通知服务端退出登录，并清理本地登录状态
     */
    void appLoginOut() {
        // Both logout callbacks are empty, and appLoginOutSuccess runs right after the request is
        // sent, so local login state is cleared without waiting for the server's answer.
        compositeDisposable.add(userHttpApi.logout(new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        }));
        appLoginOutSuccess();
    }

    @Override
    protected void bindEvent() {
        // These rows use the activity itself as their click listener; the logout row reaches
        // processClick through a method reference.
        rlAccountIcon.setOnClickListener(this);
        stvAccountIcon.setOnClickListener(this);
        stvAccountName.setOnClickListener(this);
        stvAccountInfo.setOnClickListener(this);
        stvAccountPhone.setOnClickListener(this);
        stvAccountPass.setOnClickListener(this);
        stvUnregister.setOnClickListener(this);
        stvAnchorNotice.setOnClickListener(this);
        findViewById(R.id.w9s).setOnClickListener(this::processClick);
        // 监听 用户信息更新
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, new Observer<UpdateUserInfo>() {
            @Override
            public void onChanged(UpdateUserInfo updateUserInfo) {
                // Re-reads the stored user on every update event, including the avatar event this
                // screen posts itself.
                userInfo = LoginManager.getUserInfo();
                if (userInfo != null) {
                    // Type 6 marks the password as set before the row label is refreshed.
                    if (updateUserInfo.getType() == 6) {
                        userInfo.setModifyPwd("1");
                    }
                    modifyPwd = userInfo.getModifyPwd();
                    stvAccountPass.setLeftString(AppUtils.getString("1".equals(modifyPwd) ? R.string.oy : R.string.ob));
                    setUserDataInfo(userInfo);
                }
            }
        });
        LiveEventBus.get("KEY_ANCHOR_NOTICE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null notices are ignored; a new notice also updates mTempDesc for the next edit.
                if (s != null) {
                    stvAnchorNotice.setRightString(s);
                    if (stvAnchorNotice.getRightTextView() != null) {
                        stvAnchorNotice.getRightTextView().setSingleLine(true);
                        stvAnchorNotice.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                    }
                    mTempDesc = s;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes every time the screen comes back, for example after an edit screen closes.
        loadingData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed; saving the target path lets the
        // result handler crop the right file.
        if (imgFile != null) {
            outState.putString("imgFile", imgFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String savedPath = savedInstanceState.getString("imgFile");
        if (savedPath != null) {
            imgFile = new File(savedPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while handling a result is printed and dropped.
        try {
            if (requestCode == 2001) { //调用相册后返回
                // Album: a cancelled pick returns no data and stops here. Otherwise the URI is
                // resolved to a path before cropping.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String imgPath = PhotoUtils.INSTANCE.getPathFromUri(this, uri);
                PhotoCameraUserIconBean photoCameraUserIconBean = new PhotoCameraUserIconBean(1, uri, imgPath);
                photoBack(photoCameraUserIconBean);
            } else if (requestCode == 2000) { //调用相机后返回
                // The camera returns no data; the photo is already in imgFile.
                if (resultCode != RESULT_OK) {
                    return;
                }
                PhotoCameraUserIconBean photoCameraUserIconBean = new PhotoCameraUserIconBean(2, null, "");
                photoBack(photoCameraUserIconBean);
            } else if (requestCode == 2002) {
                // 剪切图片返回
                PhotoCameraUserIconBean photoCameraUserIconBean = new PhotoCameraUserIconBean(3, null, "");
                // The crop result is not checked for success here; the file-exists test in
                // photoBack decides whether an upload happens.
                photoBack(photoCameraUserIconBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取剪切后的文件路径
     */
    void photoBack(PhotoCameraUserIconBean bean) {
        // Modes 1 and 2 start the crop activity (request 2002) and keep its output path in img.
        // Mode 3 uploads that output only if the file exists.
        switch (bean.photo_or_camera) {
            case 1: // 相册获取
                img = PhotoUtils.INSTANCE.startCrop(this, bean.pathStr, 2002);
                break;
            case 2:// 拍照获取
                // Needs the imgFile set by openCamera, restored by onRestoreInstanceState if the
                // activity was recreated.
                String cropPath = imgFile.getAbsolutePath();
                img = PhotoUtils.INSTANCE.startCrop(this, cropPath, 2002);
                break;
            case 3:// 剪切完成后获取
                // imgFile now points to the cropped file, which updateUserInfo shows locally on
                // success.
                imgFile = new File(img);
                if (imgFile.exists()) {
                    upAvatar(imgFile);
                }
                break;
            default:break;
        }
    }
}
