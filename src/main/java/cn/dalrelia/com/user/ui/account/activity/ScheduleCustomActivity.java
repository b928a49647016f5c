/*
 * Withdrawal form: it shows the available and already-withdrawn balances, lets the user pick a
 * payout method from a two-item wheel dialog, and submits amount and account through
 * UserHttpApi.applyWithdraw. Amounts arrive from the launch Intent in hundredths and are shown as
 * whole units by integer division. The typed amount is in whole units and is multiplied by 100
 * before it is compared and sent. initView reads all extras, so leastMoney must be a numeric
 * string or Integer.parseInt throws there. The withdrawn total on screen is kept current by a
 * KEY_WD_ALREADYMONEY event, and the title bar's right-side actions open AnchorRoomActivity.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.dalrelia.com.base.utils.TextTinter;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.widget.ColumnWheelDialog;
import cn.dalrelia.com.baselib.widget.CommonEditText;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.service.UserHttpApi;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.regex.Pattern;

import jsc.kit.wheel.base.IWheel;

public class ScheduleCustomActivity extends SystemBarActivity {
  private TextView tvVisit;
  private TextView tvAward;
  private TextView tvWithrawal;
  private CommonEditText cetWithrawal;
  private CommonEditText cetWithrawalAccount;

  private UserHttpApi userHttpApi = new UserHttpApi();
  private Button btnWd;
  CommonTitleBar commonTitleBar;
  int alreadyMoney;
  int totalMoney;
  int totalCommiss;
  private String leastMoney;

  private TextView tv_withrawal_way;
  // -1 表示尚未选择方式
  private int wdWay = -1;

  /**
   * Starts the form for a result with request code 1100; the first argument is stored under the
   * "uid" key, and the three ints and leastMoney become the extras read in initView.
   */
  public static void startActivity(Activity mContext, String myAnchorTotalCommiss, int alreadyMoney, int totalMoney, int totalCommiss, String leastMoney) {
    Intent intent = new Intent();
    intent.setClass(mContext, ScheduleCustomActivity.class);
    intent.putExtra("uid", myAnchorTotalCommiss);
    intent.putExtra("alreadyMoney", alreadyMoney);
    intent.putExtra("totalMoney", totalMoney);
    intent.putExtra("totalCommiss", totalCommiss);
    intent.putExtra("leastMoney", leastMoney);
    mContext.startActivityForResult(intent, 1100);
  }

  @Override
  public int getLayoutId() {
    return R.layout.k24;
  }

  @Override
  protected void initView() {

    commonTitleBar = findViewById(R.id.l5);
    tvVisit = findViewById(R.id.w9x);
    tvAward = findViewById(R.id.w9k);
    tvWithrawal = findViewById(R.id.ws8);
    cetWithrawal = findViewById(R.id.ws7);
    cetWithrawalAccount = findViewById(R.id.wsy);
    btnWd = findViewById(R.id.w9w);
    tvVisitHint = findViewById(R.id.ws6);
    tv_withrawal_way = findViewById(R.id.ws4);
    tv_withrawal_way.setHint(StringChartConstant.WITHDRAW_WAY_HINT);
    alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
    totalMoney = getIntent().getIntExtra("totalMoney", 0);
    totalCommiss = getIntent().getIntExtra("totalCommiss", 0);
    leastMoney = getIntent().getStringExtra("leastMoney");

    // Integer division drops the remainder: totalMoney 12345 displays as "123".
    tvVisit.setText(totalMoney / 100 + "");
    tvAward.setText(alreadyMoney / 100 + "");
    commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
    commonTitleBar.getRightImageButton().setImageResource(R.drawable.k8n);

    TextView tvAlternate = findViewById(R.id.zh);
    // leastMoney "5000" gives a minimum of 50 in this label and in the amount hint below.
    tvAlternate.setText("最低" + StringChartConstant.WITHDRAW + "金额为" + (Integer.parseInt(leastMoney) / 100) + "元");


    cetWithrawal.setHint("最低" + StringChartConstant.WITHDRAW + "为" + (Integer.parseInt(leastMoney) / 100) + "元");
    cetWithrawalAccount.setHint("请输入" + StringChartConstant.WITHDRAW + "账号");
    tv_withrawal_way.setHint("请选择" + StringChartConstant.WITHDRAW + "方式");

    commonTitleBar.setCenterTitle("佣金" + StringChartConstant.WITHDRAW);
    tvWithrawal.setText("全部" + StringChartConstant.WITHDRAW);
    btnWd.setText("确认" + StringChartConstant.WITHDRAW);
    ((TextView) findViewById(R.id.ke4)).setText("可" + StringChartConstant.WITHDRAW + "+金额");
    ((TextView) findViewById(R.id.key)).setText("已" + StringChartConstant.WITHDRAW + "+金额");
    ((TextView) findViewById(R.id.kso)).setText(StringChartConstant.WITHDRAW + "+金额");
    ((TextView) findViewById(R.id.ksm)).setText(StringChartConstant.WITHDRAW + "方式");
    ((TextView) findViewById(R.id.ksl)).setText(StringChartConstant.WITHDRAW + "账号");
    ((TextView) findViewById(R.id.ksc)).setText("请输入正确的" + StringChartConstant.WITHDRAW + "账户，避免因账号错误导致损失");
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void bindEvent() {
    tv_withrawal_way.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDialog();
      }
    });
    tvWithrawal.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Fills in the whole-unit part of the balance; with totalMoney 12345 this writes 123,
        // which passes the balance check since 12300 ≤ 12345.
        cetWithrawal.setText(totalMoney / 100 + "");
      }
    });
    // Limits the account field to ASCII letters, digits and the listed punctuation; the
    // visible-password input type asks for a plain text keyboard with the characters shown.
    cetWithrawalAccount.setKeyListener(new DigitsKeyListener() {

      @Override
      protected char[] getAcceptedChars() {
        char[] chars = ("0123456789abcdefghijklmnopqrstuvwxyz" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
          + "~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-"
          + "`").toCharArray();
        return chars;
      }

      @Override
      public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
      }
    });
    btnWd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        postData();
      }
    });

    commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
      @Override
      public void onClicked(View v, int action, String extra) {
        // Actions 1 and 2 close the form; 3 and 4 open AnchorRoomActivity with the commission and
        // withdrawn totals.
        if (action == 1 || action == 2) {
          finish();
        } else if (action == 3 || action == 4) {
          AnchorRoomActivity.startActivity(ScheduleCustomActivity.this, totalCommiss, alreadyMoney);
        }
      }
    });

    // Bound to this activity's lifecycle; each posted value, in hundredths, replaces the withdrawn
    // figure, so 2550 shows as 25.
    LiveEventBus.get("KEY_WD_ALREADYMONEY", Integer.class).observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer s) {
        tvAward.setText(s / 100 + "");
      }
    });

  }

  @Override
  protected void processClick(View view) {

  }

  private TextView tvVisitHint;

  private void postData() {

    String trim = cetWithrawal.getText().toString().trim();
    String trim1 = cetWithrawalAccount.getText().toString().trim();

    // Checks run in a fixed order and stop at the first failure: method, amount, account, balance,
    // minimum.
    if (-1 == wdWay) {
      ToastUtils.show("请选择" + StringChartConstant.WITHDRAW + "方式");
      return;
    }
    if (TextUtils.isEmpty(trim)) {
      ToastUtils.show("请填写" + StringChartConstant.WITHDRAW + "金额");
      return;
    }
    if (TextUtils.isEmpty(trim1)) {
      ToastUtils.show("请输入" + StringChartConstant.WITHDRAW + "支付宝账号");
      return;
    }

    // Multiplying as long keeps a large typed amount from overflowing before the comparison; with
    // totalMoney 12345, typing 124 gives 12400 and fails.
    if ((Long.parseLong(trim)) * 100L > totalMoney) {
      ToastUtils.show("余额不足");
      return;
    }
    // Compares whole units: leastMoney "5000" means 50, so typing 30 is rejected here even when
    // the balance covers it.
    if (Integer.parseInt(trim) < Integer.parseInt(leastMoney) / 100) {
      ToastUtils.show("最低" + StringChartConstant.WITHDRAW + "金额为" + (Integer.parseInt(leastMoney) / 100) + "元");
      return;
    }

    showDialogLoading();
    // Sends the amount back in hundredths, so 80 becomes "8000", together with the account text
    // and wdWay.
    userHttpApi.applyWithdraw(trim1, String.valueOf(Integer.parseInt(trim) * 100), wdWay, new LifecycleCallback<String>(this) {
      @Override
      public void onSuccess(String data) {
        // The loading dialog stays up; after one second the success toast shows and the form
        // closes with RESULT_OK.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            ToastUtils.show(StringChartConstant.WITHDRAW + "成功，等待审核");
            setResult(RESULT_OK);
            finish();
          }
        }, 1000);


      }

      @Override
      public void onFailed(int code, String msg) {
        hideDialogLoading();
        ToastUtils.show(msg);
      }
    });
  }

  @Override
  public void initVM() {

  }

  /**
   * Two payout choices whose labels come from string resources; showDialog maps the selection back
   * to wdWay by comparing label text.
   */
  IWheel[] wheels = {new IWheel() {
    @Override
    public String getShowText() {
      return AppUtils.getString(R.string.pn);
    }
  }, new IWheel() {
    @Override
    public String getShowText() {
      return AppUtils.getString(R.string.p1);
    }
  }};

  private void showDialog() {
    final ColumnWheelDialog wheelDialog = new ColumnWheelDialog<>(this);
    wheelDialog.setVisibleCount(4);
    wheelDialog.setItemSpacing((int) getResources().getDimension(R.dimen.dp_20));
    wheelDialog.setTextSize(getResources().getDimension(R.dimen.sp_17));
    wheelDialog.show();
    wheelDialog.setTitle("请选择" + StringChartConstant.WITHDRAW + "方式");
    wheelDialog.setItems(wheels);
    wheelDialog.setCancelButton(TextTinter.tint(AppUtils.getString(R.string.p6), Color.parseColor("#a5a5a5")),
      new ColumnWheelDialog.OnClickCallBack<IWheel>() {
        @Override
        public boolean onClick(View v, IWheel wheel) {
          if (null != wheelDialog) {
            wheelDialog.dismiss();
          }
          return false;
        }
      });
    wheelDialog.setConfirmButton(TextTinter.tint(AppUtils.getString(R.string.uz), Color.parseColor("#cb9a66")),
      new ColumnWheelDialog.OnClickCallBack<IWheel>() {
        @Override
        public boolean onClick(View v, IWheel wheel) {
          if (null != wheelDialog) {
            wheelDialog.dismiss();
          }
          // The first wheel entry maps to 2 and any other selection to 1, which replaces the -1
          // state that postData rejects.
          wdWay = wheel.getShowText().equals(AppUtils.getString(R.string.pn)) ? 2 : 1;
          tv_withrawal_way.setText(wheel.getShowText());
          return false;
        }
      });
  }

  /**
   * 检测是否为5到19位的英文、数字、下划线或连字符
   */
  public static boolean checkWX(String word) {
    // The anchors force a whole-string match: "abc_1" passes with 5 characters, while "abcd"
    // fails, and so does any 20-character string.
    return Pattern.matches("^[a-zA-Z0-9_-]{5,19}$", word);
  }

}
