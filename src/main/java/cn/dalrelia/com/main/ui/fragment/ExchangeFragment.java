/*
 * A screen that exchanges the user's ticket balance (球票) into 球钻 at a rate supplied by
 * GsExchangeVM. initView sets up the labels and the balance, and attaches a watcher that trims the
 * input and previews the converted amount. initData requests the exchange limits. bindEvent
 * observes three results: limits fill the limit texts, the rate fills the convertible amount, and
 * the exchange result drives the loading dialog. After a successful exchange, back() posts an
 * "exchange" fragment result and pops the screen, and it waits for onResume when state has already
 * been saved.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.helper.span.TextSpanHelper;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.dialog.LoadingDialog;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.lqd.data.ExchangeLimit;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.databinding.AmountFormBinding;
import cn.dalrelia.com.main.databinding.TextRowBinding;
import cn.dalrelia.com.main.manager.GsBtManager;
import cn.dalrelia.com.main.vm.GsExchangeVM;

import java.lang.ref.WeakReference;

public class ExchangeFragment extends BaseFragment {

    /**
     * Created in viewBindRootView; getLayoutId returns 0, because the view comes from this
     * binding.
     */
    private AmountFormBinding binding;
    /**
     * Kept so that back() and onDestroy can detach it from the input field.
     */
    private AmountInputWatcher amountInputWatcher;

    private GsExchangeVM vm;
    private UserInfo userInfo;

    private TextRowBinding diamondBinding;
    private TextRowBinding tkBinding;
    /**
     * Stays 0 until rateResult delivers a value. The watcher's float division by 0 then gives
     * Infinity or NaN rather than throwing.
     */
    private int rate = 0;
    /** Set when the exchange's back() came while the screen was put away. */
    private boolean backOnResume;

    public static ExchangeFragment getInstance() {
        return new ExchangeFragment();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        vm = getViewModel(GsExchangeVM.class);
        vm.setOwner(this);
    }

    @Override
    public View viewBindRootView() {
        binding = AmountFormBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The watcher is removed first, so text changes during teardown don't run it. The empty result
     * under "exchange" is set on the activity's manager before the pop, for whoever listens for
     * that key there.
     */
    public void back() {
        if (amountInputWatcher != null) {
            binding.inputEdit.removeTextChangedListener(amountInputWatcher);
            amountInputWatcher = null;
        }
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        manager.setFragmentResult("exchange", new Bundle());
        // Popping after state is saved throws IllegalStateException, so callers that may run late
        // defer through backOnResume.
        manager.popBackStack();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    protected void initView() {
        binding.hintText.setText(" 需球票" + StringChartConstant.REQUIRED_TICKETS_TEXT + "/当前 ");
        binding.primaryPowerText.setText("快速" + StringChartConstant.QUICK_ACTION_TEXT);
        // The loading page stays until exchangeLimitResult arrives.
        showPageLoading();
        binding.primaryPowerText.setOnClickListener($ -> back());

        tkBinding = binding.amountView.root();
        tkBinding.firstText.setTypeface(TextSpanHelper.getTypeface());
        tkBinding.fourthText.setText("球票");
        tkBinding.thirdText.setText("余票");
        tkBinding.secondText.setText("张");


        diamondBinding = binding.secondAmountView.root();
        diamondBinding.firstText.setTypeface(TextSpanHelper.getTypeface());
        diamondBinding.fourthText.setText("球钻");
        diamondBinding.thirdText.setText("可换");
        diamondBinding.secondText.setText("个");

        // With no logged-in user, userInfo stays null and the ticket amount is not set.
        if (LoginManager.getUserInfo() != null) {
            userInfo = LoginManager.getUserInfo();
            tkBinding.firstText.setText(String.valueOf(userInfo.getIntegralAmount()));
        }

        binding.inputEdit.setTypeface(TextSpanHelper.getTypeface());
        binding.titleText.setTypeface(TextSpanHelper.getTypeface());
        binding.valueText.setTypeface(TextSpanHelper.getTypeface());
        binding.subtitleText.setTypeface(TextSpanHelper.getTypeface());
        binding.labelText.setTypeface(TextSpanHelper.getTypeface());
        binding.balanceText.setTypeface(TextSpanHelper.getTypeface());

        amountInputWatcher = new AmountInputWatcher(ExchangeFragment.this);
        binding.inputEdit.addTextChangedListener(amountInputWatcher);

        // Copies the shown balance into the input, which fires the watcher and updates the
        // preview.
        binding.thirdLabelText.setOnClickListener($ -> binding.inputEdit.setText(tkBinding.firstText.getText().toString()));
        binding.actionText.setOnClickListener(v -> {
            String inputAmount = binding.inputEdit.getText().toString();
            // Only multiples of 10 pass: "40" gives 0 and goes on, while "35" gives 5 and "40.5"
            // gives 0.5, and both show the toast.
            if (StringParser.toFloat(inputAmount) % 10 != (float) 0) {
                this.showToast("请输入10的倍数");
                return;
            }

            showDialogLoading(getString(R.string.km));


            // The rate is sent as text, and it is "0" if rateResult has not arrived yet.
            vm.doExchange(inputAmount, String.valueOf(rate));
        });

        // Retrying from the error page shows the loading page again and re-requests the limits.
        binding.placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPageLoading();
                initData();
            }
        });

    }

    @Override
    protected void bindEvent() {
        vm.exchangeLimitResult.observe(this, result -> {
            hideDialogLoading();
            hidePageLoading();
            // The cast comes before the success check, so result itself must not be null.
            ExchangeLimit exchangeLimit = (ExchangeLimit) result.getData();
            if (result.isSuccess() && exchangeLimit != null) {
                // Each text pairs an allowed value with a remaining one, in the form "a/b".
                binding.subtitleText.setText(String.format("%s/%s",
                        exchangeLimit.getAllowedTimes(), exchangeLimit.getRemainTimes()));
                binding.labelText.setText(String.format("%s/%s球钻", exchangeLimit.getAllowedAmount(),
                        exchangeLimit.getRemainAmount()));
                binding.valueText.setText(String.format("%s/%s", exchangeLimit.getLimitFlow(), exchangeLimit.getEffectFlow()));
            } else showPageError(result.getMessage());
        });

        vm.rateResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String rateStr) {
                //比例
                rate = StringParser.toInt(rateStr);

                // The convertible amount is balance / rate: a balance of 1000 at rate 10 gives
                // 100.0, formatted by GsBtManager, and the title reads "10:1".
                float inputAmount = userInfo.getIntegralAmount() / (float) rate;
                String amount = GsBtManager.getDecimalFormat().format(inputAmount);
                diamondBinding.firstText.setText(amount);
                binding.titleText.setText(String.format("%s:1", rate));
            }
        });

        vm.exchangeResult.observe(this, result -> {
            try {
                // With no loading dialog there is nothing to update, so the result is dropped.
                if (getLoadingDialog() == null || getLoadingDialog().get() == null) return;
                ((LoadingDialog) getLoadingDialog().get()).stopAnim();
                // On success the dialog shows the success image and back() runs after 1000 ms, if
                // the fragment is still added, or when it resumes. On
                // failure it shows the message and closes after 1000 ms, leaving the screen open.
                if (result.isSuccess()) {
                    ((LoadingDialog) getLoadingDialog().get()).getLoadingIv().setImageResource(cn.dalrelia.com.main.R.drawable.ll3);
                    ((LoadingDialog) getLoadingDialog().get()).getContentTv().setText("成功");
                    ((LoadingDialog) getLoadingDialog().get()).getContentTv().postDelayed(() -> {
                        // The user may have left the screen in that second: a page put away waits
                        // for its return.
                        if (!isAdded()) return;
                        // After state is saved, popping would throw, so the close waits for
                        // onResume.
                        if (isStateSaved()) backOnResume = true;
                        else back();
                    }, 1000);
                } else {
                    ((LoadingDialog) getLoadingDialog().get()).getLoadingIv().setImageResource(cn.dalrelia.com.main.R.drawable.kr2);
                    ((LoadingDialog) getLoadingDialog().get()).getContentTv().setText(result.getMessage());
                    ((LoadingDialog) getLoadingDialog().get()).getContentTv().postDelayed(() -> hideDialogLoading(), 1000);
                }
            } catch (Exception e) {
                // Any failure while updating the dialog is logged and swallowed, and the screen
                // stays as it is.
                Log.e("GsBt", "bindEvent: ", e);
            }
        });
    }

    @Override
    protected void initData() {
        vm.loadExchangeLimit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before calling back(), so the deferred close runs only once.
        if (backOnResume) {
            backOnResume = false;
            back();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Besides detaching the watcher, its weak reference is cleared so that a late call finds
        // no fragment.
        if (amountInputWatcher != null) {
            binding.inputEdit.removeTextChangedListener(amountInputWatcher);
            amountInputWatcher.clearFragment();
            amountInputWatcher = null;
        }
    }

    /**
     * Static and holding the fragment through a WeakReference, so the EditText's listener does not
     * keep the fragment reachable.
     */
    private static class AmountInputWatcher implements TextWatcher {

        private final WeakReference<ExchangeFragment> fragmentRef;

        public AmountInputWatcher(ExchangeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        public void clearFragment() {
            fragmentRef.clear();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String s = editable.toString().trim();
                // Empty input returns early and leaves the last preview in balanceText.
                if (s.isEmpty()) return;
                int index = s.indexOf(".");
                // len counts the dot as well, so len > 3 means more than two digits after it. With
                // no dot, index is -1 and the checks below are skipped.
                int len = s.length() - index;
                // keep at most two decimal places
                if (index >= 0 && len > 3) {
                    // "12.345" has index 2 and len 4, so it becomes "12.34". setText re-enters
                    // this method with the new text.
                    s = s.substring(0, index + 3);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.inputEdit.setText(s);
                        fragmentRef.get().binding.inputEdit.setSelection(s.length());
                    }
                }
                // A value ending in "00" after a dot loses one zero, so "3.00" becomes "3.0",
                // again through a re-entrant setText.
                if (index >= 0 && s.endsWith("00")) {
                    s = (String) s.subSequence(0, s.length() - 1);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.inputEdit.setText(s);
                        fragmentRef.get().binding.inputEdit.setSelection(s.length());
                    }
                }


                if (fragmentRef.get() != null) {
                    // Input that doesn't parse, such as ".", throws here; the catch logs it and
                    // the preview keeps its old value.
                    float inputAmount = Float.parseFloat(s.trim()) / fragmentRef.get().rate;
                    String amount = GsBtManager.getDecimalFormat().format(inputAmount);
                    fragmentRef.get().binding.balanceText.setText(amount);
                }
            } catch (Exception e) {
                Log.e("GsExchange", "afterTextChanged: ", e);
            }
        }
    }
}
