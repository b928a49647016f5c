/*
 * Lets the user pick a new avatar from a server-provided list and save it to their profile.
 * initData previews the current avatar from LoginManager, then loads the avatar URLs into
 * adapterList, marking the one that equals the current avatar. Tapping a row moves the selection
 * mark, enables the confirm view and previews that image through loadHeader, which also records
 * currentUrl. Confirm sends currentUrl as headImg; on success it updates the cached UserInfo,
 * posts two LiveEventBus events with the new URL and closes the screen. Tapping the preview opens
 * an image browser on currentUrl.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.STCircleImageView;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.UpdateUserInfo;
import cn.dalrelia.com.user.data.UserIconData;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.ui.account.adapter.UserIconListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PoiQuestionAnswerListActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private STCircleImageView stcIcon;
    /**
     * 用户默认头像
     */
    private String defIconUrl;
    private UserHttpApi httpApi = new UserHttpApi();
    private UserIconListAdapter adapter = new UserIconListAdapter(new ArrayList<>());
    /**
     * Position of the marked row in adapterList; -1 means no row is marked.
     */
    private int currentIndex = -1;

    /**
     * The URL last passed to loadHeader; both the preview tap and confirm read it, so confirm
     * saves whatever is currently previewed.
     */
    private String currentUrl;
    private TextView tvCenter;

    private void loadHeader(String url) {
        currentUrl = url;
        // Records the URL before loading it into stcIcon as a dp_98 by dp_98 image.
        ImgLoadUtil.loadAvatar(mContext, url, stcIcon, (int) AppUtils.getDimension(R.dimen.dp_98), (int) AppUtils.getDimension(R.dimen.dp_98));
    }

    public static void toAlterUserIconActivity(Activity activity) {
        Intent intent = new Intent(activity, PoiQuestionAnswerListActivity.class);
        activity.startActivity(intent);
    }

    private void toImageBrowser(Context context, List<String> imgUrlList, int imgIndex) {
        // Opens the browser route with a one-URL list at index 0 and the share option hidden.
        ARouter.getInstance().build("/INFORMATION/LonglinkConfigActivity")
                .withStringArrayList("IMG_ARRAY", (ArrayList<String>) imgUrlList)
                .withInt("IMG_INDEX", imgIndex)
                .withBoolean("HIDDEN_SHARE", true)
                .navigation(context);
    }

    private void updateUserInfo(String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("headImg", url);
        userHttpApi.updateUserInfo(map, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                String errMsg = TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg;
                // Skips UI work once the activity is finishing, since the callback can arrive
                // after the screen starts closing.
                if (!isFinishing()) {
                    hideDialogLoading();
                    showToastMsgShort(errMsg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    // Updates the locally saved user so later LoginManager reads return the new
                    // image; if no user is cached, the events below are still posted.
                    UserInfo userInfo = LoginManager.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setImg(url);
                        LoginManager.saveUserInfo(userInfo);
                    }
                    showToastMsgShort(getString(R.string.of));
                    // Two events go out: an UpdateUserInfo whose fields include the URL, and the
                    // bare URL on the avatar key.
                    LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", url, ""));
                    LiveEventBus.get("KEY_UserUpdateAvatar").post(url);
                    finish();
                }
            }
        });

    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        // In dark skin the title bar's left image is replaced.
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            commonTitleBar.setLeftImageResource(getResources().getDrawable(R.drawable.kea));
        }
        stcIcon = findViewById(R.id.wwh);
        RecyclerView recyclerView = findViewById(R.id.wwe);
        recyclerView.setAdapter(adapter);
        tvCenter = findViewById(R.id.ww2);
    }



    @Override
    public int getLayoutId() {
        return R.layout.ke6;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void bindEvent() {
        stcIcon.setOnClickListener(v -> {
            if (mContext != null) {
                // Nothing opens when no avatar URL has been previewed.
                if (TextUtils.isEmpty(currentUrl)) {
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add(currentUrl);
                toImageBrowser(mContext, list, 0);
            }
        });

        commonTitleBar.setListener((v, type, titleMessage) -> {
            // 2: 左侧返回按钮
            if (type == 2) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Picking any row makes the confirm view clickable.
                if (!tvCenter.isEnabled()) {
                    tvCenter.setEnabled(true);
                }
                // Example: rows 0–4 with row 2 marked; tapping row 4 clears row 2, marks row 4,
                // sets currentIndex to 4, redraws the list and previews row 4's URL.
                if (currentIndex != -1) {
                    if (adapter.getData().size() > currentIndex) {
                        adapterList.get(currentIndex).setClick(false);
                    }
                }
                currentIndex = position;
                adapterList.get(currentIndex).setClick(true);
                adapter.notifyDataSetChanged();
                loadHeader(adapterList.get(currentIndex).getStrImage());
            }
        });
        tvCenter.setOnClickListener(v -> {
            // Confirm does nothing while currentUrl is empty, for example when no user was cached
            // and no row has been picked.
            if (!TextUtils.isEmpty(currentUrl)) {
                updateUserInfo(currentUrl);
            }
        });
    }

    /**
     * Backing list given to the adapter by setNewData; onItemClick reads rows from it by position.
     */
    private List<UserIconData> adapterList = new ArrayList<>();
    private UserHttpApi userHttpApi = new UserHttpApi();

    @Override
    protected void initData() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            defIconUrl = userInfo.getImg();
            loadHeader(defIconUrl);
        }
        httpApi.getAvatars(new LifecycleCallback<List<String>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                String errMsg = TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg;
                if (!isFinishing()) {
                    showToastMsgShort(errMsg);
                }
            }

            @Override
            public void onSuccess(List<String> data) {
                // Rebuilt on each response; a row whose URL equals defIconUrl starts marked and
                // sets currentIndex. If none match, currentIndex keeps its earlier value, -1 on
                // first load.
                adapterList.clear();
                for (int i = 0; i < data.size(); i++) {
                    String url = data.get(i);
                    UserIconData iconData = new UserIconData();
                    if (!TextUtils.isEmpty(defIconUrl) && defIconUrl.equals(url)) {
                        iconData.setClick(true);
                        currentIndex = i;
                    } else {
                        iconData.setClick(false);
                    }
                    iconData.setStrImage(url);
                    adapterList.add(iconData);
                }
                adapter.setNewData(adapterList);
            }
        });
    }
}
