/*
 * Shows one material's detail. The intent's params go to the view model, and initData starts the
 * detail and hot-expert loads together. Each LiveData observer in bindEvent fills its own section.
 * The buyer list is requested only after a detail arrives, and again after a successful purchase.
 * show() renders both the loaded detail and the detail returned by a purchase, and decides each
 * time whether the paid text is unlocked.
 */
package cn.dalrelia.com.lqd1.ui.home.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd1.data.MaterialDetailParams;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.lqd2.model.entity.EventMtlBuyBean;
import cn.dalrelia.com.lqd2.model.entity.MaterialBuy;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.model.entity.MaterialDetail;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;
import cn.dalrelia.com.lqd2.model.vm.DetailMaterialVM;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialDetailHotExpertAdapter;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialDetailPayDetailAdapter;

/**
 * A material's detail page ("/INFORMATION/MDetActivity"; extra "params" = {@link MaterialDetailParams},
 * the material's id), loaded through {@link DetailMaterialVM}: title, author, price / views / time,
 * the text (the paid part: shown only when the material is free, the signed-in user wrote it, or the
 * server says the user bought it; else a buy button), the recent hot experts and the buyers.
 * Buying is done by the server with the wallet's balance; a bought material is posted on
 * "KEY_MATERIAL_BUY_SUCCESS". A failed load shows the error page; tapping it loads again.
 */
@Route(path = "/INFORMATION/MDetActivity")
public class MDetActivity extends SystemBarActivity {

    /**
     * Loads the detail, hot experts and buyers, and performs the purchase; its params hold the
     * material id that the buy request and the buy event read.
     */
    private DetailMaterialVM mPresenter;
    private MaterialDetailParams params;
    private MaterialDetailHotExpertAdapter hotExpertAdapter;
    private MaterialDetailPayDetailAdapter payDetailAdapter;

    private CommonTitleBar titleBar;
    private PlaceholderView placeholder;
    private TextView tvTitle;
    private TextView tvAuthor;
    private TextView tvMeta;
    private TextView tvContent;
    private View layoutLocked;
    private TextView tvBuy;
    private View layoutHotExpert;
    private View layoutBuyers;

    @Override
    public int getLayoutId() {
        return R.layout.info5_material_detail;
    }

    @Override
    protected void getIntentData() {
        // Null when the page is opened without a "params" extra; initVM then falls back to an
        // empty MaterialDetailParams.
        params = (MaterialDetailParams) getIntent().getSerializableExtra("params");
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(DetailMaterialVM.class);
        mPresenter.setParams(params == null ? new MaterialDetailParams() : params);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.info5_mdet_title_bar);
        placeholder = findViewById(R.id.info5_mdet_placeholder);
        tvTitle = findViewById(R.id.info5_mdet_title);
        tvAuthor = findViewById(R.id.info5_mdet_author);
        tvMeta = findViewById(R.id.info5_mdet_meta);
        tvContent = findViewById(R.id.info5_mdet_content);
        layoutLocked = findViewById(R.id.materialgrp2_mdet_locked);
        tvBuy = findViewById(R.id.materialgrp2_mdet_buy);
        layoutHotExpert = findViewById(R.id.materialgrp2_mdet_hot_layout);
        layoutBuyers = findViewById(R.id.materialgrp2_mdet_buyers_layout);

        hotExpertAdapter = new MaterialDetailHotExpertAdapter(new ArrayList<>());
        ((RecyclerView) findViewById(R.id.materialgrp2_mdet_hot_experts)).setAdapter(hotExpertAdapter);
        payDetailAdapter = new MaterialDetailPayDetailAdapter(new ArrayList<>());
        ((RecyclerView) findViewById(R.id.materialgrp2_mdet_buyers)).setAdapter(payDetailAdapter);
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Retrying repeats the whole first load, hot experts included.
        setPageErrorRetryListener(v -> initData());
        tvBuy.setOnClickListener(v -> {
            // Buying needs a signed-in user, so a guest is sent to login and no request is made.
            if (!LoginManager.isLogin()) {
                NavigateToDetailUtil.toLogin(this);
                return;
            }
            // The dialog stays up until the buyData observer runs, which hides it on success and
            // failure alike.
            showDialogLoading();
            mPresenter.buy(mPresenter.getParams().getId());
        });
        hotExpertAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProphecyListBean.RankingBean expert = hotExpertAdapter.getItem(position);
            if (expert != null) {
                // Type 3 marks the user page as opened from a material page.
                NavigateToDetailUtil.toUserDetail(this, expert.getUserId(), 3);
            }
        });

        // Each detail result ends the page loading started in initData; only a successful,
        // non-null detail leads on to the buyer list.
        mPresenter.materialData.observe(this, result -> {
            hidePageLoading();
            if (!result.isSuccess()) {
                showPageError(result.getErrorMsg());
            } else if (result.getData() == null) {
                showPageEmpty(getString(R.string.info5_material_empty));
            } else {
                show(result.getData());
                // Buyers are requested only here and after a purchase, so they never load for a
                // failed or empty detail.
                mPresenter.getPayList();
            }
        });
        mPresenter.hotExpertData.observe(this, (LiveDataResult<List<ProphecyListBean.RankingBean>> result) -> {
            // A successful but empty list still shows the hot-expert section, while the buyer
            // section below also needs at least one row.
            boolean shown = result.isSuccess() && result.getData() != null;
            layoutHotExpert.setVisibility(shown ? View.VISIBLE : View.GONE);
            hotExpertAdapter.setNewData(shown ? result.getData() : new ArrayList<>());
        });
        mPresenter.buyListData.observe(this, (LiveDataResult<List<MaterialBuy>> result) -> {
            boolean shown = result.isSuccess() && result.getData() != null && !result.getData().isEmpty();
            layoutBuyers.setVisibility(shown ? View.VISIBLE : View.GONE);
            payDetailAdapter.setNewData(shown ? result.getData() : new ArrayList<>());
        });
        mPresenter.buyData.observe(this, result -> {
            hideDialogLoading();
            // A failed purchase leaves the page as it was and only shows the server's message.
            if (!result.isSuccess() || result.getData() == null) {
                ToastUtils.show(result.getErrorMsg());
                return;
            }
            // The returned detail re-renders the page, so show() re-checks whether the text is
            // open.
            show(result.getData());
            // Only a detail marked as bought is announced on the event bus with this material's
            // id, and the buyer list is reloaded to include the new purchase.
            if (result.getData().isBuy()) {
                LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class)
                        .post(new EventMtlBuyBean(mPresenter.getParams().getId()));
                mPresenter.getPayList();
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        // Detail and hot experts are requested together; the buyers wait for the detail.
        mPresenter.getMaterialDetail();
        mPresenter.getHotExpert();
    }

    private void show(MaterialDetail detail) {
        tvTitle.setText(detail.getTitle());
        MaterialData.AuthorVo author = detail.getAuthorVo();
        tvAuthor.setText(author == null ? "" : author.getNickname());
        // An empty price or view count shows as "0" and a null date as empty text, so the meta
        // string always gets three values.
        String price = TextUtils.isEmpty(detail.getPrice()) ? "0" : detail.getPrice();
        String views = TextUtils.isEmpty(detail.getViews()) ? "0" : detail.getViews();
        String date = detail.getCreatedDate() == null ? "" : detail.getCreatedDate();
        tvMeta.setText(getString(R.string.info5_material_meta, price, views, date));
        // The buyers adapter gets the pay type before any buyer list is set, because that list is
        // requested only after show().
        payDetailAdapter.setPayType(detail.getPayType());

        // Example: price "0" opens the text at once; price "5" keeps it locked unless the server
        // marks it bought or its user id equals the signed-in user's.
        boolean open = StringParser.parseLong(price) <= 0 || detail.isBuy()
                || NavigateToDetailUtil.isSelf(detail.getUserId());
        // Locked text is cleared as well as hidden, so no earlier content stays in the view.
        tvContent.setText(open ? detail.getContent() : "");
        tvContent.setVisibility(open ? View.VISIBLE : View.GONE);
        layoutLocked.setVisibility(open ? View.GONE : View.VISIBLE);
        // The button label uses the same defaulted price as the meta line, and it is set even when
        // the locked section is hidden.
        tvBuy.setText(getString(R.string.materialgrp2_buy, price));
    }
}
