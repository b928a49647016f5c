/*
 * Offers preset exchange amounts and an input field, and shows the monthly draw limits fetched
 * through WalletVM. The view model is obtained at activity scope in initVM, before initData calls
 * queryWdInfo and bindEvent observes wdLd and exchangeLd. On a successful exchange the fragment
 * posts KEY_WALLET_COUNT on LiveEventBus, clears the input and queries the limits again, so the
 * tip shows the new totals.
 */
package cn.dalrelia.com.user.ui.account.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.manager.CallbackWithStatus;
import cn.dalrelia.com.manager.ChannelInfoManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.adapter.WalletMoneyExchangeTabAdapter;
import cn.dalrelia.com.user.data.WalletMoneyList;
import cn.dalrelia.com.user.data.WdInfoBean;
import cn.dalrelia.com.user.ui.account.activity.TrackSettingActivity;
import cn.dalrelia.com.user.ui.account.activity.vm.WalletVM;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class WalletTabExchangeFragment extends BaseFragment {

    private WalletVM mPresenter;
    private RecyclerView rvWalletMoneyList;
    private WalletMoneyExchangeTabAdapter tabAdapter;
    private TextView tvExchangeTip;
    private EditText cetInputMoney;

    /**
     * Builds a new list on every call with the first amount preselected, so callers never share
     * selection state.
     */
    private List<WalletMoneyList> getTabList() {
        List<WalletMoneyList> list = new ArrayList<>();
        list.add(new WalletMoneyList("100", true));
        list.add(new WalletMoneyList("200", false));
        list.add(new WalletMoneyList("300", false));
        list.add(new WalletMoneyList("400", false));
        list.add(new WalletMoneyList("500", false));
        list.add(new WalletMoneyList("600", false));
        return list;
    }

    public static WalletTabExchangeFragment newInstance() {
        WalletTabExchangeFragment fragment = new WalletTabExchangeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns "0" before the input view is bound. After that it returns the raw text, which may be
     * empty or not a number.
     */
    public String getInputText(){
        return cetInputMoney == null?"0":cetInputMoney.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k1g;
    }

    @Override
    protected void initData() {
        mPresenter.queryWdInfo();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Activity scope means anything else asking for WalletVM with the same activity gets this
        // same instance.
        mPresenter = getViewModelWithActivity(WalletVM.class, getActivity());
    }

    @Override
    protected void initView() {
        TextView tvTypeTitle = (TextView) findViewById(R.id.ymj);
        TextView tvCountTitle = (TextView) findViewById(R.id.ymr);
        tvTypeTitle.setText(StringChartConstant.P + "类型");
        tvCountTitle.setText(StringChartConstant.P + "数量");
        rvWalletMoneyList = (RecyclerView) findViewById(R.id.ymu);
        cetInputMoney = (EditText) findViewById(R.id.wqz);
        ImageView ivInfo = (ImageView) findViewById(R.id.ymn);
        tvExchangeTip = (TextView) findViewById(R.id.ym2);
        // Copies the host activity's amount into the input. The value is parsed by
        // StringParser.parseDouble and cast to int, which drops any fraction. In other hosts the
        // tap does nothing.
        findViewById(R.id.yme).setOnClickListener(v->{
            if (getActivity() instanceof TrackSettingActivity) {
                TrackSettingActivity activity = ((TrackSettingActivity)getActivity());
                cetInputMoney.setText(""+(int)StringParser.parseDouble(activity.getMountText()));
                // Moves the cursor to the end of the inserted text.
                cetInputMoney.setSelection(cetInputMoney.getText().toString().length());
            }
        });
        tabAdapter = new WalletMoneyExchangeTabAdapter(getTabList());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvWalletMoneyList.setLayoutManager(gridLayoutManager);
        rvWalletMoneyList.setAdapter(tabAdapter);
        // Single selection: the tapped item becomes the only selected one and its amount is copied
        // into the input. The whole grid is then redrawn.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<WalletMoneyList> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (i == position){
                    list.get(i).setSelect(true);
                    cetInputMoney.setText(list.get(i).getMoney());
                } else{
                    list.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Sets the input to match the item getTabList preselects, "100".
        cetInputMoney.setText(getTabList().get(0).getMoney());
        ivInfo.setOnClickListener(v->{
            ChannelInfoManager.INSTANCE.requestServiceUrl(new CallbackWithStatus() {
                @Override
                public void onFailure(@Nullable Integer num, @Nullable String s) {
                    showToast(TextUtils.isEmpty(s)? AppUtils.getString(R.string.vr):s);
                }

                @Override
                public void onSuccess(@Nullable String h5url, @Nullable Integer noblesseType) {
                    // The web page opens only for a non-empty URL with noblesseType 1. Any other
                    // success shows the same fallback toast as a failure with no message.
                    if (!StringUtils.isEmpty(h5url) && noblesseType != null && noblesseType.intValue() == 1) {
                        WebActivity.start(getContext(), h5url, AppUtils.getString(R.string.r7), true, false, 1);
                        return;
                    }
                    showToast(AppUtils.getString(R.string.vr));
                }
            });

        });
    }

    @Override
    protected void bindEvent() {
        mPresenter.wdLd.observe(this, new Observer<LiveDataResult<WdInfoBean>>() {
            @Override
            public void onChanged(LiveDataResult<WdInfoBean> data) {
                if (data.isSuccess()){
                    try {
                        // The count reads drawTimesMonth over drawTimesMonth combined with adWNum
                        // by StringParser.add. Both quota values are divided by "100" through
                        // StringParser.divide with scale 0.
                        String drawTimesMonth = data.getData().drawTimesMonth+"/"+StringParser.add(data.getData().drawTimesMonth,""+data.getData().adWNum);
                        String drawQuotaMonth = StringParser.divide(data.getData().drawQuotaMonth,"100",0)+"/"+StringParser.divide(data.getData().adWAmount,"100",0);
                        String tip =String.format(WalletTabExchangeFragment.this.getResources().getString(R.string.kog),
                                drawTimesMonth, drawQuotaMonth);
                        // Rendered through Html.fromHtml, so markup in the kog template takes
                        // effect.
                        tvExchangeTip.setText(Html.fromHtml(tip));
                    } catch (Exception e){
                        Log.e("WalletTabExchange", "Failed to build exchange tip", e);
                    }
                } else{
                    ToastUtils.show(data.getErrorMsg());
                }
            }
        });
        mPresenter.exchangeLd.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> data) {
                if (data.isSuccess()){
                    // Notifies KEY_WALLET_COUNT subscribers; the payload is an empty string.
                    LiveEventBus.get("KEY_WALLET_COUNT",String.class).post("");
                    ToastUtils.show(data.getData());
                    cetInputMoney.setText("");
                    mPresenter.queryWdInfo();
                } else{
                    // Falls back to a generic failure text when the error message is empty.
                    ToastUtils.show(TextUtils.isEmpty(data.getErrorMsg())?StringChartConstant.P+"失败":data.getErrorMsg());
                }
            }
        });
    }
}
