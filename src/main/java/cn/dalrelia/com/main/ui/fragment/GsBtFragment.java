/*
 * Bet-entry screen for one match: it reads a BtingRequest from its arguments, lets the user choose
 * between two currencies (diamonds and 球票), takes an amount, and submits the request through GsVM.
 * initData fires the balance, match and odds queries, and the observers registered in bindEvent
 * write their results into the binding. The odds observer also writes the chosen odds back into
 * the shared request, and the submit handler later adds the type, amount and accept flag to that
 * same request. An input watcher limits the amount to two decimals and recomputes the expected
 * profit from the odds shown in headerText. request, vm and binding are dereferenced without null
 * checks, so they must be set before initView, initData and bindEvent run.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.BtingRequest;
import cn.dalrelia.com.baselib.data.live.data.entity.DetailsIndexItem;
import cn.dalrelia.com.baselib.helper.span.TextSpanHelper;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.databinding.TypeSelectFormBinding;
import cn.dalrelia.com.main.manager.GsBtManager;
import cn.dalrelia.com.main.vm.GsVM;
import cn.dalrelia.com.utils.LoadingAnimalHelper;

import com.github.skin.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class GsBtFragment extends BaseFragment {
    /**
     * Prefix put before the odds in headerText; both profit computations strip it back off before
     * parsing the odds as a float.
     */
    private final static String ODS_PRE = "@ ";
    private TypeSelectFormBinding binding;
    private BtingRequest request;
    private GsVM vm;
    private FragmentManager supportFragmentManager;
    /**
     * btType is either of these two values; submit sends it as the betting type and uses it to
     * choose how to scale and validate the amount.
     */
    private static final int BT_TYPE_DIAMOND = 1;
    private static final int BT_TYPE_TK = 2;
    private int btType = BT_TYPE_DIAMOND;
    /**
     * Latest balances from userPointData. The diamond balance stays a string so the "bet all"
     * button can copy it into the input exactly as received.
     */
    private int tkBalance = 0;
    private String diamondBalance = "0";
    /**
     * Balances at or above this threshold are shown in 万 units, e.g. 123456.789 diamonds shows as
     * 12.34 万个.
     */
    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10_000);
    private static final String TK_UNIT = "张";
    private static final String DIAMOND_UNIT = "个";
    private LoadingAnimalHelper loadingAnimalHelper;
    /**
     * 1 means odds changes are accepted automatically, 0 means they are not; powerTextTwo toggles
     * it and submit copies it into the request.
     */
    private int autoAcceptRate = 1;

    private AmountInputWatcher amountInputWatcher;

    // 使用静态内部类避免内存泄漏
    private static class AmountInputWatcher implements TextWatcher {
        /**
         * Holds the fragment weakly; every use re-checks get() for null, since onDestroy clears
         * the reference.
         */
        private final WeakReference<GsBtFragment> fragmentRef;

        public AmountInputWatcher(GsBtFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Called from onDestroy once the watcher has been detached.
         */
        public void clearFragment() {
            fragmentRef.clear();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Any parse failure, such as odds text that is not numeric, is caught and logged,
            // leaving the displayed profit unchanged.
            try {
                String input = s.toString().trim();
                // An emptied field returns here, so balanceText keeps the last computed profit.
                if (input.isEmpty()) return;

                int dotIndex = input.indexOf(".");
                // When there is no dot, dotIndex is -1 and this value is meaningless; the checks
                // below guard on dotIndex >= 0 first.
                int decimalLength = input.length() - dotIndex;

                // 处理两位小数限制
                if (dotIndex >= 0 && decimalLength > 3) {
                    // Keeps two digits after the dot, e.g. "12.345" (dot at 2, decimalLength 4)
                    // becomes "12.34". setText re-enters this watcher with the shorter text, which
                    // passes the check on that nested call.
                    input = input.substring(0, dotIndex + 3);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.inputEdit.setText(input);
                        fragmentRef.get().binding.inputEdit.setSelection(input.length());
                    }
                }

                // 小数部分以"00"结尾时去掉最后一个0
                if (dotIndex >= 0 && input.endsWith("00")) {
                    // Drops one trailing zero, so "10.00" becomes "10.0"; the field can never end
                    // in two zeros after a dot.
                    input = input.substring(0, input.length() - 1);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.inputEdit.setText(input);
                        fragmentRef.get().binding.inputEdit.setSelection(input.length());
                    }
                }

                // 更新预期收益显示
                if (fragmentRef.get() != null) {
                    // Net odds are the header value minus 1, e.g. "@ 1.85" gives 0.85. Before the
                    // first odds update, the header holds request.getOd() with no prefix, and the
                    // replace then has nothing to strip.
                    float odsValue = Float.parseFloat(fragmentRef.get().binding.headerText.getText().toString().replace(ODS_PRE, "").trim()) - 1;
                    showExpectedAmount(fragmentRef.get(), input.trim(), odsValue);
                }
            } catch (Exception e) {
                Log.e("GsBt", "afterTextChanged: ", e);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // No layout id is supplied; viewBindRootView inflates the binding and returns its root as
        // the view.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        // binding is the single handle to all views, used by every method here and by the watcher
        // through its weak reference.
        binding = TypeSelectFormBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindEvent() {
        // Balance refresh result. It stops the refresh spinner if one exists, then formats both
        // balances; a bad or null balance string makes BigDecimal throw, and the catch below
        // absorbs it.
        vm.userPointData.observe(this, userInfo -> {
            if (loadingAnimalHelper != null)
                loadingAnimalHelper.stop();
            if (userInfo == null) return;
            try {
                //球票
                tkBalance = userInfo.getIntegralAmount();
                // Example: 25678 tickets gives 2.5678, which is ≥ 1, so the unit becomes 万张 and
                // the number is truncated (RoundingMode.DOWN) to 2.56; 9999 gives 0.9999 and shows
                // as "9999 张".
                float tkValue1w = (float) tkBalance / 10_000;   //格式化成以万为单位
                if (tkValue1w >= 1) {
                    binding.secondTypeSelector.setUnit("万" + TK_UNIT);
                    //保留两位小数
                    BigDecimal tkToDisplay = new BigDecimal(String.valueOf(tkValue1w)).setScale(2, RoundingMode.DOWN);
                    binding.secondTypeSelector.setTextNumber(tkToDisplay.toString());
                } else {
                    binding.secondTypeSelector.setUnit(TK_UNIT);
                    binding.secondTypeSelector.setTextNumber(String.valueOf(tkBalance));
                }

                //球钻
                diamondBalance = userInfo.getValidBalance();
                BigDecimal dmBalance = new BigDecimal(diamondBalance);
                if (dmBalance.compareTo(TEN_THOUSAND) >= 0) {
                    //除于10000保留两位小数
                    BigDecimal dbToDisplay = dmBalance.divide(TEN_THOUSAND, 2, RoundingMode.DOWN);
                    binding.typeSelector.setTextNumber(dbToDisplay.toString());
                    //更新单位
                    binding.typeSelector.setUnit("万" + DIAMOND_UNIT);
                } else {
                    // Below the threshold the value still gets two decimals, e.g. 56.7 shows as
                    // 56.70.
                    BigDecimal dbToDisplay = dmBalance.setScale(2, RoundingMode.DOWN);
                    binding.typeSelector.setTextNumber(dbToDisplay.toString());
                    binding.typeSelector.setUnit(DIAMOND_UNIT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Bet result. It needs the loading dialog shown by submit; if that dialog is gone, the
        // result is dropped without any toast.
        vm.btResult.observe(this, result -> {
            try {
                if (getLoadingDialog() == null || getLoadingDialog().get() == null) return;
                getLoadingDialog().get().stopAnim();
                if (result.isSuccess()) {
                    getLoadingDialog().get().getLoadingIv().setImageResource(R.drawable.ic_loading_success);
                    getLoadingDialog().get().getContentTv().setText("成功");
                    // The success icon stays visible for 1000 ms before finishBet hides the dialog
                    // and closes the screen.
                    getLoadingDialog().get().getContentTv().postDelayed(() -> {
                        finishBet();
                    }, 1000);
                } else {
                    hideDialogLoading();
                    showToast(result.getMessage());
                }
            } catch (Exception e) {
                Log.e("GsBt", "bindEvent: ", e);
            }
        });
        vm.indexResult.observe(this, result -> {
            if (result.isSuccess()) {
                List<DetailsIndexItem> details = result.getData();
                DetailsIndexItem item = null;
                //全场大小
                if (request.getPlayType().equals(StringChartConstant.PLAY_TYPE_OVER_UNDER)) {
                    item = details.get(1);
                }
                //查找盘口对应的赔率
                if (request.getPlayType().equals(StringChartConstant.PLAY_TYPE_HANDICAP)) {
                    item = details.get(0);
                } else if (request.getPlayType().equals(StringChartConstant.PLAY_TYPE_OVER_UNDER)) {
                    item = details.get(1);
                } else if (request.getPlayType().equals(GsBtManager.PLAY_TYPE_WIN_DRAW_LOSE)) {
                    item = details.get(2);
                }
                if (item == null) return;
                // 大 and 主队 take the first side's odds, 小 and 客队 the second side's, and 平/胜/负 take
                // the three-way odds. Only the first two groups also set odIndex.
                switch (request.getBttingItem()) {
                    case "大":
                    case "主队":
                        String hostOdIndex;
                        //主队需要添加符号
                        if (request.getBttingItem().equals("主队")) {
                            hostOdIndex = item.data.getOvalue();
                            // The line is shown with an explicit sign, e.g. "0.5" becomes "+0.5",
                            // while "-0.5" and "0" are shown as they are.
                            if (hostOdIndex.contains("-") || hostOdIndex.equals("0")) {
                                binding.remarkText.setText(hostOdIndex);
                            } else {
                                binding.remarkText.setText("+" + hostOdIndex);
                            }
                        } else {
                            hostOdIndex = item.data.getOvalue();
                            binding.remarkText.setText(hostOdIndex);
                        }
                        // headerText now holds "@ " plus the odds, which the profit computations
                        // parse back out.
                        binding.headerText.setText(String.format("%s%s", ODS_PRE, item.data.getValueForType1ForEurope()));
                        // Writing the odds into the request here means the bet carries the odds
                        // shown at the time of submission.
                        request.setOdIndex(item.data.getOvalue());
                        request.setOd(item.data.valueForType1);
                        break;
                    case "小":
                    case "客队":
                        String guestOdIndex;
                        if (request.getBttingItem().equals("客队")) {
                            // For 客队 the remark shows getValue2, but odIndex below is still taken
                            // from getOvalue.
                            guestOdIndex = item.data.getValue2();
                            if (guestOdIndex.contains("-") || guestOdIndex.equals("0")) {
                                binding.remarkText.setText(guestOdIndex);
                            } else {
                                binding.remarkText.setText("+" + guestOdIndex);
                            }
                        } else {
                            guestOdIndex = item.data.getOvalue();
                            binding.remarkText.setText(guestOdIndex);
                        }
                        binding.headerText.setText(String.format("%s%s", ODS_PRE, item.data.getValueForType2ForEurope()));
                        request.setOdIndex(item.data.getOvalue());
                        request.setOd(item.data.valueForType2);
                        break;
                    case "平":
                        binding.remarkText.setText("平");
                        binding.headerText.setText(String.format("%s%s", ODS_PRE, item.data.getValueForTypeX()));
                        request.setOd(item.data.valueForTypeX);
                        break;
                    case "胜":
                        binding.remarkText.setText("胜");
                        binding.headerText.setText(String.format("%s%s", ODS_PRE, item.data.getValueForType1ForEurope()));
                        request.setOd(item.data.valueForType1);
                        break;
                    case "负":
                        binding.remarkText.setText("负");
                        binding.headerText.setText(String.format("%s%s", ODS_PRE, item.data.getValueForType2ForEurope()));
                        request.setOd(item.data.valueForType2);
                        break;
                    default:
                        break;
                }
                // Recomputes the expected amount from the header's odds, as the watcher does, so
                // an odds update refreshes the figure without the user retyping.
                showExpectedAmount(this, binding.inputEdit.getText().toString(), Float.parseFloat(binding.headerText.getText().toString().replace(ODS_PRE, "").trim()) - 1);
            } else {
                showToast(result.getMessage());
            }
        });

        vm.matchData.observe(this, result -> {
            if (result.isSuccess()) {
                // The match is read from the LiveData holder rather than from result; the method
                // returns if it is still null.
                MatchItemBean data = vm.matchData.getData();
                if (data == null) return;
                binding.actionTextThree.setText(data.getLeagueName());
                //设置联赛图标
                if (String.valueOf(data.sportId).equals("1")) {
                    binding.actionTextThree.setDrawableLeft(
                            SkinCompatResources.getDrawable(binding.actionTextThree.getContext(), R.drawable.ic_league_sport_one));
                } else if (String.valueOf(data.sportId).equals("2")) {
                    binding.actionTextThree.setDrawableLeft(
                            SkinCompatResources.getDrawable(binding.actionTextThree.getContext(), R.drawable.ic_league_sport_two));
                }

                binding.actionTextOne.setDrawableRight(data.hostTeamLogo);
                binding.actionTextOne.setText(data.getHostTeamFullName());
                binding.actionTextTwo.setDrawableLeft(data.guestTeamLogo);
                binding.actionTextTwo.setText(data.getGuestTeamFullName());
                binding.tipText.setText(data.getHostTeamScore() + "-" + data.getGuestTeamScore());

                // detailText names the side being backed: the host team for 胜/主队, the guest team
                // for 负/客队, nothing for 平, and the raw item text (such as 大 or 小) otherwise.
                switch (request.getBttingItem()) {
                    case "胜":
                    case "主队":
                        binding.detailText.setText(data.getHostTeamFullName());
                        break;
                    case "负":
                    case "客队":
                        binding.detailText.setText(data.getGuestTeamFullName());
                        break;
                    case "平":
                        binding.detailText.setText("");
                        break;
                    default:
                        binding.detailText.setText(request.getBttingItem());
                        break;
                }
            }
        });
    }

    private void finishBet() {
        hideDialogLoading();
        // The same close event is posted by the primaryPowerText click; its receiver decides how
        // the screen is dismissed.
        LiveEventBus.get("KEY_GS_BT_CLOSE", Boolean.class).post(true);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Uses the "btting" key written by getInstance.
            request = arguments.getParcelable("btting");
        }
    }

    /**
     * Puts the request into the arguments so getIntentData can read it back after the fragment is
     * created.
     */
    public static GsBtFragment getInstance(BtingRequest request) {
        GsBtFragment dialog = new GsBtFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("btting", request);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initData() {
        // These three calls only start the queries; their results reach the userPointData,
        // matchData and indexResult observers set up in bindEvent.
        vm.updateUserInfo();
        vm.setMatchId(String.valueOf(request.getMatchId()), true);
        vm.queryOds();
    }

    @Override
    protected void initVM() {
        super.initVM();
        vm = getViewModel(GsVM.class);
        vm.setOwner(this);
    }

    @Override
    protected void initView() {
        binding.primaryPowerText.setText("快速" + StringChartConstant.BET_TEXT);
        binding.infoText.setText(StringChartConstant.BET_TEXT + "方式");
        binding.powerTextOne.setText(StringChartConstant.BET_TEXT);
        binding.primaryPowerText.setOnClickListener(v -> {
            LiveEventBus.get("KEY_GS_BT_CLOSE").post(true);
        });

        //设置初/即标识
        switch (request.getTypeId()) {
            case "1":
            case "2":
            case "3":
                binding.captionText.setText("[初]");
                break;
            default:
                binding.captionText.setText("[即]");
                break;
        }
        if (request.getPlayType().equals(StringChartConstant.PLAY_TYPE_HANDICAP)) {
            binding.statusText.setText(GsBtManager.HANDICAP_LABEL);
        } else if (request.getPlayType().equals(StringChartConstant.PLAY_TYPE_OVER_UNDER)) {//全场大小
            binding.statusText.setText("全场大/小");
        } else if (request.getPlayType().equals(GsBtManager.PLAY_TYPE_WIN_DRAW_LOSE)) {
            binding.statusText.setText(GsBtManager.WIN_DRAW_LOSE_LABEL);
        }
        // The initial odds are set without the "@ " prefix; indexResult later replaces them with
        // prefixed text.
        binding.headerText.setText(request.getOd());

        // 球钻
        binding.typeSelector.setText("球钻");
        binding.typeSelector.setUnit("个");

        // 球票
        binding.secondTypeSelector.setText("球票");
        binding.secondTypeSelector.setUnit(TK_UNIT);

        // Diamonds are the default. selectQiuDiamond also resets the ticket style and enables
        // exchange.
        selectQiuDiamond();

        // 选择钻石/球票
        binding.typeSelector.setOnClickListener(view -> {
            selectQiuDiamond();
        });
        binding.secondTypeSelector.setOnClickListener(view -> {
            selectQiuTk();
        });


        // 全部下注按钮
        binding.secondLabelText.setOnClickListener(v -> {
            // "Bet all" copies the full balance into the input; the watcher then trims it, e.g.
            // "56.789" becomes "56.78".
            if (btType == BT_TYPE_DIAMOND) {
                binding.inputEdit.setText(diamondBalance);
            } else {
                binding.inputEdit.setText(String.valueOf(tkBalance));
            }
        });
        // 初始化AmountInputWatcher
        amountInputWatcher = new AmountInputWatcher(this);

        binding.inputEdit.setTypeface(TextSpanHelper.getNumberTypeface());
        binding.tipText.setTypeface(TextSpanHelper.getNumberTypeface());
        binding.remarkText.setTypeface(TextSpanHelper.getNumberTypeface());
        binding.headerText.setTypeface(TextSpanHelper.getNumberTypeface());
        binding.balanceText.setTypeface(TextSpanHelper.getNumberTypeface());
        // 添加监听逻辑
        binding.inputEdit.addTextChangedListener(amountInputWatcher);

        // 提交下注
        binding.powerTextOne.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The amount must be at least 10 in either currency.
                String inputStr = binding.inputEdit.getText().toString().trim();
                float amount = StringParser.parseFloat(inputStr);
                if (amount < 10) {
                    showToast(StringChartConstant.BET_TEXT + "额必须10以上");
                    return;
                }
                request.setBttingType(btType);
                if (btType == BT_TYPE_DIAMOND) {
                    // 显示加载中
                    showDialogLoading("进行中");
                    // Diamond amounts are sent multiplied by 100, e.g. 12.5 becomes "1250.0".
                    request.setBttingAmount(String.valueOf(new BigDecimal(String.valueOf(amount)).movePointRight(2).floatValue()));
                } else {//球票
                    //校验球票输入必须是100的倍数
                    if (amount % 100 != 0) {
                        showToast("球票只能按照100的整数倍" + StringChartConstant.getBetText());
                        return;
                    }
                    // 显示加载中
                    showDialogLoading("进行中");
                    request.setBttingAmount(inputStr);
                }
                request.setAcceptOdsChange(autoAcceptRate);
                // 发起下注
                vm.bet(request);
            }
        });
        //loading图标动画助手类
        loadingAnimalHelper = new LoadingAnimalHelper(this, binding.arrowImage);
        //刷新余额
        binding.arrowImage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The spinner runs until the userPointData observer receives the refreshed
                // balances.
                loadingAnimalHelper.start();
                vm.updateUserInfo(false);
            }
        });

        // 兑换
        supportFragmentManager = requireActivity().getSupportFragmentManager();
        // Registered on the activity's FragmentManager, so a result posted under "exchange" by
        // another fragment triggers a balance refresh here.
        supportFragmentManager.setFragmentResultListener("exchange", this, (requestKey, bundle) -> {
            // 更新球钻、球票
            vm.updateUserInfo(false);
        });
        // Opens the exchange screen over fragment_container and adds it to the back stack.
        // cantChange disables this layout while 球票 is selected.
        binding.containerLayout.setOnClickListener(v -> {
            ExchangeFragment fragment = ExchangeFragment.getInstance();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction
                    .setCustomAnimations(R.anim.slide_in,
                            0,
                            0,
                            0);
            beginTransaction.replace(R.id.fragment_container, fragment);
            beginTransaction.addToBackStack(null);
            beginTransaction.commit();
        });

        // The highlight offsets below assume BET_TEXT is two characters long. With that length,
        // the first "100" spans 8–11 and the second spans 12–15 (end exclusive).
        String text = "球票" + StringChartConstant.BET_TEXT + "额只能为" + 100 + "或"+ 100 +"的倍数";
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(
                new ForegroundColorSpan(SkinCompatResources.getColor(getContext(), R.color.skin_9BA7BD_66FFFFFF)),
                0,
                text.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        // 高亮两处"100"
        spannableString.setSpan(
                new ForegroundColorSpan(SkinCompatResources.getColor(getContext(), R.color.colo_67B6FF)),
                8,
                11,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(SkinCompatResources.getColor(getContext(), R.color.colo_67B6FF)),
                12,
                15,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        binding.subtitleText.setText(spannableString);
        String label = "系统自动接受" + StringChartConstant.ODDS_TEXT + "变更";
        binding.powerTextTwo.setText(label);
        binding.powerTextTwo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Each tap flips the flag between 1 and 0 and swaps the checkbox icon to match.
                if (autoAcceptRate == 1) {
                    autoAcceptRate = 0;
                    //更新iv（取消）
                    binding.powerTextTwo.setDrawableLeft(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_checkbox_unchecked));
                } else {
                    autoAcceptRate = 1;
                    //更新iv（选中）
                    binding.powerTextTwo.setDrawableLeft(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_checkbox_checked));
                }
            }
        });
    }

    private void selectQiuDiamond() {
        btType = BT_TYPE_DIAMOND;
        // 切换效果
        binding.typeSelector.applySelectStyle(R.drawable.ic_diamond_selected, R.color.colo_67B6FF, R.color.color_67B6FF, R.drawable.bg_option_selected);
        unSelectQiuTk();

        canChange();

        binding.firstLabelText.setText("钻石");
        binding.subtitleText.setVisibility(View.GONE);
        // The hint differs from the ticket hint, but submit checks only the minimum of 10 for
        // diamonds.
        binding.inputEdit.setHint("10-500");
    }

    private void selectQiuTk() {
        btType = BT_TYPE_TK;
        // 切换效果
        binding.secondTypeSelector.applySelectStyle(R.drawable.ic_ticket_selected, R.color.colo_67B6FF, R.color.color_67B6FF, R.drawable.bg_option_selected);
        unSelectQiuDiamond();

        binding.firstLabelText.setText("球票");

        // This must come after unSelectQiuDiamond, which hides subtitleText; otherwise the ticket
        // hint text would stay hidden.
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.inputEdit.setHint("最小" + StringChartConstant.BET_TEXT + "额100");
    }

    private void unSelectQiuDiamond() {
        //取消钻石选中效果
        binding.typeSelector.applySelectStyle(R.drawable.ic_diamond_unselected, R.color.skin_new_text_2c2a29_e6ffffff, R.color.skin_9ba7bd_66ffffff, R.drawable.bg_option_unselected);

        // Deselecting diamonds disables the exchange entry; only the diamond side re-enables it
        // through canChange.
        cantChange();

        //隐藏输入框下的文字
        binding.subtitleText.setVisibility(View.GONE);

    }

    private void unSelectQiuTk() {
        //取消球票选中效果
        binding.secondTypeSelector.applySelectStyle(R.drawable.ic_ticket_unselected, R.color.skin_new_text_2c2a29_e6ffffff, R.color.skin_9ba7bd_66ffffff, R.drawable.bg_option_unselected);
    }

    private void cantChange() {
        binding.containerLayout.setEnabled(false);
        binding.iconImage.setImageResource(R.drawable.ic_exchange_disabled);
        binding.titleText.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_9ba7bd_66ffffff));
        binding.containerLayout.setBackgroundResource(R.drawable.bg_option_unselected);
    }

    private void canChange() {
        binding.containerLayout.setEnabled(true);
        binding.iconImage.setImageResource(R.drawable.ic_exchange_enabled);
        binding.titleText.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_67B6FF));
        binding.containerLayout.setBackgroundResource(R.drawable.bg_option_selected);
    }

    @Override
    public void onDestroy() {
        // 移除TextWatcher，防止内存泄漏
        binding.inputEdit.removeTextChangedListener(amountInputWatcher);
        // Clearing the weak reference stops any late callback from touching this fragment's
        // binding.
        amountInputWatcher.clearFragment();
        super.onDestroy();
    }

    /**
     * 根据输入框和赔率显示预期收益
     */
    private static void showExpectedAmount(GsBtFragment fragment, String text, float odsValue) {
        try {
            float betAmount = Float.parseFloat(text.trim()); // 下注金额
            float expectedProfit = betAmount * (odsValue ); // 预期收益
            String finalText = GsBtManager.getAmountFormat().format(expectedProfit);
            fragment.binding.balanceText.setText(finalText);
        } catch (Exception e) {
            Log.e("GsBt", "showExpectedAmount: ", e);
        }
    }
}
