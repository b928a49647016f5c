/*
 * Submits currency exchanges and loads exchange limits, publishing results through three
 * observable fields. rateResult is shared by both paths. loadExchangeLimit fills it from the limit
 * response. A failed exchange with code 6038 refills it with the number parsed from the error
 * message, and then the error itself is published.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd.data.ExchangeLimit;

public class GsExchangeVM extends BaseViewModel {
    private final LiveHttpApi liveHttpApi = new LiveHttpApi();
    //兑换结果
    public LiveDataWrap<String> exchangeResult = new LiveDataWrap<>();
    //兑换比率，失败时也可能带回最新的汇率
    public MutableLiveData<String> rateResult = new MutableLiveData<>();
    //兑换限额与汇率
    public LiveDataWrap<ExchangeLimit> exchangeLimitResult = new LiveDataWrap<>();

    public GsExchangeVM(@NonNull Application application) {
        super(application);
    }

    //取最后一个冒号之后、去掉末尾非数字字符的部分
    private String getNumberAfterColon(String str) {
        // Only trailing non-digits are trimmed, so any text between the colon and the number
        // stays. For "rate:6.5 per unit" the end moves back past " per unit", giving "6.5". The
        // result is null for a string with no colon, and for one like "rate:" where no digit
        // follows the colon.
        int colon = str.lastIndexOf(":");
        if (colon != -1) {
            int startNumberIndex = colon + 1;
            int endNumberIndex = str.length();

            while (endNumberIndex > startNumberIndex && !Character.isDigit(str.charAt(endNumberIndex - 1))) {
                endNumberIndex--;
            }
            if (startNumberIndex < endNumberIndex) {
                return str.substring(startNumberIndex, endNumberIndex);
            }
        }
        return null;
    }

    /**
     * 提交兑换申请
     */
    public void doExchange(String paystation, String paymoney) {
        onScopeStart(liveHttpApi.exchange(paystation, paymoney, new LifecycleCallback<Object>(getOwner()) {
            @Override
            public void onFailed(int code, String msg) {
                // The message is parsed for a number only for this code. The parsed value goes to
                // rateResult so the shown rate updates even though the exchange fails.
                if (code == 6038) {
                    String number = getNumberAfterColon(msg);
                    if (number != null) {
                        rateResult.setValue(number);
                    }
                }
                exchangeResult.postError(code, msg);
            }

            @Override
            public void onSuccess(Object data) {
                // The success payload is ignored, and a fixed text is published instead.
                exchangeResult.setData(StringChartConstant.P + "成功");
            }
        }));
    }

    /**
     * 获取兑换限额以及当前汇率
     */
    public void loadExchangeLimit() {
        onScopeStart(liveHttpApi.getExchangeLimit(new LifecycleCallback<ExchangeLimit>(getOwner()) {
            @Override
            public void onSuccess(ExchangeLimit e) {
                // The rate field is updated before the limit object is published.
                rateResult.setValue(e.getExchangeRate());
                exchangeLimitResult.setData(e);
            }

            @Override
            public void onFailed(int code, String msg) {
                exchangeLimitResult.setError(code, msg);
            }
        }));
    }
}
