/*
 * Adds the box-score fragment to a bare activity, commits it synchronously so its view exists,
 * feeds it a BasketballStatic parsed from JSON and reads the texts at once, without waiting.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment.basketball;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.common.im.entity.BasketballStatic;
import cn.dalrelia.com1.Screens;

/** The box score shows each statistic of both teams, guest first. */
@RunWith(RobolectricTestRunner.class)
public class BasketballTechnicalStatisticsFragmentTest {

    @Test
    public void showsBothTeamsStatistics() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BasketballTechnicalStatisticsFragment fragment = BasketballTechnicalStatisticsFragment.newInstance(0);
        // commitNow creates the fragment's view before setData is called; an asynchronous commit
        // could leave getView null when the texts are read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setData(new Gson().fromJson("{\"hostPoint\":101,\"guestPoint\":98,\"hostThrPnt\":12,\"guestThrPnt\":9,"
                + "\"hostPnlty\":20,\"guestPnlty\":18,\"hostPossessionRate\":52,\"guestPossessionRate\":48,\"hostAssist\":25,\"guestAssist\":21}",
                BasketballStatic.class));
        List<String> shown = Screens.texts(fragment.getView());
        // Possession rates 48 and 52 are expected with a percent sign; the other values appear as
        // plain numbers.
        assertTrue(shown.toString(), shown.containsAll(List.of("98", "得分", "101", "9", "三分球", "12", "48%", "控球率", "52%", "21", "助攻", "25")));
        // Index order requires the guest's 98 before the label "得分", and the label before the
        // host's 101.
        assertTrue(shown.toString(), shown.indexOf("98") < shown.indexOf("得分") && shown.indexOf("得分") < shown.indexOf("101"));
    }
}
