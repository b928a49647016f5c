/*
 * Opens the editor screen by route path and clicks three views in turn; each click starts a
 * ranking screen fed from the served paths. The FIFA ranking must show only the entry with gender
 * "0". The club ranking lists both clubs until the region picker selects "欧洲", then only the UEFA
 * club. The FIBA path serves an empty array, and that ranking shows "暂无数据". row builds one entry's
 * JSON so all sources share the same fields.
 */
package cn.dalrelia.com.lqd.ui.g.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.main.home.fragment.MatchRankingFragmet;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/** The followed-leagues editor opens the FIFA, club and FIBA rankings; the club ranking filters by region. */
@RunWith(RobolectricTestRunner.class)
public class WalifyReactActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void theEditorsEntriesOpenTheRankingsOfTheServer() throws Exception {
        // Both country entries have rank 1; only the gender field tells them apart.
        server.data("qiutx-score/data/bank/soccer/worldRank/countryRank", "[" + row(1, "阿根廷", "\"gender\":\"0\"") + ","
                        + row(1, "美国女足", "\"gender\":\"1\"") + "]")
                .data("qiutx-score/data/bank/soccer/worldRank/clubRank", "{\"list\":[" + row(1, "皇家马德里", "\"confederation\":\"UEFA\"") + ","
                        + row(2, "弗拉门戈", "\"confederation\":\"CONMEBOL\"") + "]}")
                .data("qiutx-score/data/bank/soccer/worldRank/clubRank/select", "[{\"confederation\":\"UEFA\",\"size\":1},{\"confederation\":\"CONMEBOL\",\"size\":1}]")
                .data("qiutx-score/data/bank/basketball/worldRank/countryRank", "[]");
        Activity editor = Screens.open("/SCORE/PushNewsDetailActivity");
        Screens.settle(5);

        editor.findViewById(R.id.fn).performClick();
        List<String> fifa = Screens.waitFor(Screens.startNext(), "FIFA世界排名", "阿根廷");
        assertTrue(fifa.toString(), fifa.contains("阿根廷") && !fifa.contains("美国女足"));

        editor.findViewById(R.id.f1).performClick();
        Activity clubs = Screens.startNext();
        List<String> all = Screens.waitFor(clubs, "皇家马德里", "弗拉门戈");
        assertTrue(all.toString(), all.containsAll(List.of("世界足球俱乐部排名", "皇家马德里", "弗拉门戈")));
        // The picker dialog is a child fragment of the MatchRankingFragmet inside the clubs
        // screen, so that fragment is found first.
        Fragment ranking = ((FragmentActivity) clubs).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MatchRankingFragmet).findFirst().get();
        View picker = null;
        // Up to 100 tries reopen the picker until its texts include "欧洲". A dialog opened before
        // its regions were listed is closed with "取消" and opened again.
        for (int i = 0; i < 100 && (picker == null || !Screens.texts(picker).contains("欧洲")); i++) {
            if (picker != null) {
                Screens.tap(picker, "取消");
            }
            Screens.settle(5);
            clubs.findViewById(R.id.k1c).performClick();
            Screens.settle(2);
            // The dialog is looked up by the tag "FirstDialogFragment", and its window's decor
            // view is searched for texts.
            picker = ((DialogFragment) ranking.getChildFragmentManager().findFragmentByTag("FirstDialogFragment"))
                    .getDialog().getWindow().getDecorView();
        }
        Screens.tap(picker, "欧洲");
        Screens.tap(picker, "确定");
        Screens.settle(30);
        List<String> europe = Screens.texts(clubs.getWindow().getDecorView());
        // After confirming "欧洲", "皇家马德里" (confederation UEFA) must stay and "弗拉门戈" (CONMEBOL) must
        // go.
        assertTrue(europe.toString(), europe.contains("皇家马德里") && !europe.contains("弗拉门戈"));

        editor.findViewById(R.id.fp).performClick();
        List<String> fiba = Screens.waitFor(Screens.startNext(), "FIBA世界排名", "暂无数据");
        assertTrue(fiba.toString(), fiba.contains("暂无数据"));
    }

    /**
     * teamId is 100 + rank, so rank 2 gives 102. Points are fixed, and the caller's filter field
     * is appended last, so it must be a complete "key":value pair.
     */
    private static String row(int rank, String team, String filter) {
        return "{\"rank\":" + rank + ",\"teamId\":" + (100 + rank) + ",\"teamName\":\"" + team + "\",\"point\":90.5,"
                + "\"prePoint\":88.0,\"rankChange\":0," + filter + "}";
    }
}
