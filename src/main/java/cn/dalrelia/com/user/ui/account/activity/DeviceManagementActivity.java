/*
 * Shows totals loaded through InviteVM, passes amounts on to ScheduleCustomActivity, shares
 * through ShareSdkUtils with a logo copied from the app's assets, and opens
 * CompetitionScheduleActivity from the title bar. The view model is asked to reload in onResume,
 * after a RESULT_OK activity result and on the KEY_INVITE_SHARE_SUCCESS event; onSuccessHandler
 * then copies the returned InviteBean into fields and views. Those fields feed both launches, so
 * they keep their defaults, zero or null, until the first successful load. A separate liveData
 * stream also rewrites the wdTip text, so whichever update arrives last is what is shown.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import capture.utils.SchedulersUtils;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.template.ItemTemplateActivity;
import cn.dalrelia.com.common.base.template.ItemTemplateVM;
import cn.dalrelia.com.common.livedata.DataResultExt;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.sharesdk.ImageDecoder;
import cn.dalrelia.com.common.sharesdk.ShareSdkParamBean;
import cn.dalrelia.com.common.sharesdk.ShareSdkUtils;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.InviteBean;
import cn.dalrelia.com.user.ui.account.activity.vm.InviteVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@Route(path = "/USER/DeviceManagementActivity")
public class DeviceManagementActivity extends ItemTemplateActivity<InviteBean> {

    private InviteVM mPresenter;

    private Button wd;
    private Button visit;
    private TextView tvVisit;
    private TextView award;
    private TextView wdTip;

    /**
     * svisit and saward hold the loaded count and amount as strings; saward stays null until
     * onSuccessHandler runs, which gates the title-bar launch.
     */
    private String svisit;
    private String saward;
    /**
     * Amount values from InviteBean, zero until the first successful load; onSuccessHandler shows
     * alreadyMoney divided by 100 and passes all three unchanged to ScheduleCustomActivity.
     */
    private int alreadyMoney;
    private int totalMoney;
    private int totalCommiss;
    private String ruleExplain;
    private String leastMoney;

    /**
     * Decodes the bundled invite_logo.png asset and writes it as a PNG to the file returned by
     * ImageDecoder.b, returning that file's absolute path for the share payload. It runs on the io
     * scheduler from the share click; any exception, including a null bitmap from a failed decode,
     * reaches the subscriber's onError and shows a toast. The bitmap is recycled only after
     * compress has written it and must not be used afterwards.
     */
    private String saveImage() throws Exception {
        Bitmap bitmap;
        try (InputStream in = mContext.getAssets().open("invite_logo.png")) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        File file = ImageDecoder.b(mContext, "invite_logo.png");

        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        bitmap.recycle();
        return file.getAbsolutePath();
    }

    /**
     * ruleExplain and leastMoney are read once in initView, while uid is read on demand through
     * getUid.
     */
    public static void startActivity(Context context, String uid, String ruleExplain, String leastMoney) {
        Intent intent = new Intent();
        intent.setClass(context, DeviceManagementActivity.class);

        intent.putExtra("uid", uid);
        intent.putExtra("ruleExplain", ruleExplain);
        intent.putExtra("leastMoney", leastMoney);

        context.startActivity(intent);
    }


    @Nullable
    @Override
    protected CommonTitleBar getCommonTitleBar() {
        // Returns null; initView instead configures the commonTitleBar field inherited from the
        // template activity.
        return null;
    }

    @Nullable
    @Override
    protected String getCenterText() {
        return null;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.k2p;
    }


    public String getUid() {
        // Re-read from the launch intent on every call, so it is null whenever the activity was
        // started without a uid extra.
        return getIntent().getStringExtra("uid");
    }

    @Override
    public ItemTemplateVM getVM() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Pull-to-refresh is turned off; reloads come from onResume, the activity result and the
        // share event instead.
        getSmartRefreshLayout().setEnableRefresh(false);
        wd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Passes the amounts as last loaded, so a tap before the first successful load
                    // sends zeros; any exception from the launch is swallowed.
                    ScheduleCustomActivity.startActivity(DeviceManagementActivity.this, getUid(), alreadyMoney, totalMoney, totalCommiss, leastMoney);
                } catch (Exception e) {

                }
            }
        });
        visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uid = LoginManager.getUidText();
                // Sharing needs a logged-in uid; with an empty uid the tap does nothing.
                if (!TextUtils.isEmpty(uid)) {
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            // Only onNext is emitted, so the share itself happens in the
                            // subscriber's onNext on the main thread once the logo file path
                            // arrives.
                            emitter.onNext(saveImage());
                        }
                    }).subscribeOn(SchedulersUtils.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(String logo) {
                                    // A missing ruleExplain is replaced by an empty string so the
                                    // bean never receives null in that position.
                                    ShareSdkParamBean bean =
                                            new ShareSdkParamBean(
                                                    StringChartConstant.T0,
                                                    uid,
                                                    TextUtils.isEmpty(ruleExplain) ? "" : ruleExplain,
                                                    logo,
                                                    uid,
                                                    getUid(),
                                                    "0");
                                    ShareSdkUtils.share(DeviceManagementActivity.this, bean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show(AppUtils.getString(R.string.v8));
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }
        });

        mPresenter.liveData.observe(this, new androidx.lifecycle.Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                // Only successful results update the tip, and failures leave the previous text;
                // the data string is inserted as it arrives, without the division by 100 that
                // onSuccessHandler applies.
                if (result.isSuccess()) {
                    wdTip.setText("已" + StringChartConstant.C0 + result.getData() + "元");
                }
            }
        });
        // On this event both the account and the list data are reloaded so the totals shown catch
        // up with the share.
        LiveEventBus.get("KEY_INVITE_SHARE_SUCCESS", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {
                //更新提现信息
                mPresenter.getAccount();
                mPresenter.loadData();
            }
        });
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(InviteVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        ruleExplain = getIntent().getStringExtra("ruleExplain");
        leastMoney = getIntent().getStringExtra("leastMoney");

        // The explanation text is replaced only when non-empty, otherwise the layout's own text
        // stays; the view is made scrollable in either case so long text can scroll inside it.
        if (!TextUtils.isEmpty(ruleExplain)){
            TextView exTv= findViewById(R.id.w93);
            exTv.setText(ruleExplain);
        }
        TextView exTv= findViewById(R.id.w93);
        exTv.setMovementMethod(ScrollingMovementMethod.getInstance());


        TextView centerTextView = commonTitleBar.getCenterTextView();
        centerTextView.setText(AppUtils.getString(R.string.v6));
        centerTextView.setTextColor(Color.parseColor("#1e1e1e"));


        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        commonTitleBar.getRightImageButton().setImageResource(R.drawable.lcf);
        commonTitleBar.getRightImageButton().setVisibility(View.VISIBLE);

        wd = findViewById(R.id.w9w);
        visit = findViewById(R.id.w9g);
        tvVisit = findViewById(R.id.w9x);
        award = findViewById(R.id.w9k);
        wdTip = findViewById(R.id.w9q);

        wd.setText("立即" + StringChartConstant.C0);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action != 2 && action != 1) {
                    // 右侧按钮或文字
                    if ((action == 4 || action == 3) && saward != null) {
                        // saward is null until onSuccessHandler runs, so taps before the first
                        // successful load are ignored; the target screen divides saward by 100
                        // just as this screen does.
                        CompetitionScheduleActivity.startActivity(DeviceManagementActivity.this, getUid(), svisit, saward);
                    }
                } else {
                    // 左侧按钮或文字
                    onLeftClick();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload, and only loadData, not getAccount.
        if (resultCode == Activity.RESULT_OK) {
            //更新提现信息
            mPresenter.loadData();
        }
    }

    @Override
    public void onFailedHandler(int errorNo, String msg) {
        // The same error placeholder is shown for every errorNo and msg.
        getPlaceholder().showError(AppUtils.getString(R.string.v5));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first, so the totals are refreshed
        // each time the activity resumes.
        mPresenter.getAccount();
        mPresenter.loadData();
    }

    @Override
    public void onSuccessHandler(DataResultExt result) {
        // The cast assumes the result data is an InviteBean, and a null payload leaves fields and
        // views as they were. Example: totalCommiss 1250 sets saward to "1250" and shows 12, and
        // alreadyMoney 1999 makes the tip end with " 19元".
        placeholder.hide();
        if (result.getData() != null) {
            InviteBean firstBean = (InviteBean) result.getData();
            svisit = String.valueOf(firstBean.getTotalCount());
            saward = String.valueOf(firstBean.getTotalCommiss());
            alreadyMoney = firstBean.getAlreadyMoney();
            totalMoney = firstBean.getTotalMoney();
            totalCommiss = firstBean.getTotalCommiss();
            tvVisit.setText(svisit);
            award.setText(Integer.parseInt(saward) / 100 + "");
            wdTip.setText("已" + StringChartConstant.C0 + " " + (alreadyMoney / 100) + "元");
            LoginManager.saveInviteUrl(firstBean.getInviteUrl());
        }
    }

}
