package cn.dalrelia.com.lqd.ui.g.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.common.base.SystemBarActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Stand-in for the React Native ranking screen (FIFA national teams, football clubs, FIBA): the app
 * hosted a React Native bundle here, and no registry serves React Native with that bundle. The
 * screen opens with the title of the ranking that the "type" extra asks for and says that the page
 * is not available.
 */
@Route(path = "/SCORE/WalifyReactActivity")
public class WalifyReactActivity extends SystemBarActivity {

    /** Values of the "type" extra. */
    public static class RankType {
        public static final int FootballCountry = 1;
        public static final int FootballClub = 2;
        public static final int BasketBall = 3;
    }

    private TextView tvMessage;

    private int type = RankType.FootballCountry;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        tvMessage = new TextView(this);
        tvMessage.setGravity(Gravity.CENTER);
        return tvMessage;
    }

    @Override
    protected void getIntentData() {
        type = getIntent().getIntExtra("type", RankType.FootballCountry);
    }

    @Override
    protected void initView() {
        String title;
        if (type == RankType.FootballClub) {
            title = "俱乐部足球队排名";
        } else if (type == RankType.BasketBall) {
            title = "FIBA篮球排名";
        } else {
            title = "国家足球队排名";
        }
        setTitle(title);
        tvMessage.setText(title + "\n该页面暂不可用");
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
    }
}
