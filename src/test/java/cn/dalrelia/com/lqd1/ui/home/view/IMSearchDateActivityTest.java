/*
 * Starts the tag picker directly with label 2 already chosen. It checks the served labels grouped
 * under initial letters, picks one from the list and one from a search, then confirms. It checks
 * the result code and the ids and names returned, in order.
 */
package cn.dalrelia.com.lqd1.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com1.AppServer;
import cn.dalrelia.com1.Screens;

/**
 * The tag picker lists the server's labels by initial letter with the caller's choice marked,
 * searches them on the server, and returns the labels chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class IMSearchDateActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void listsSearchesAndReturnsTheChosenLabels() throws Exception {
        // Three labels whose initials give the headings A, B and M checked below.
        server.data("qiutx-score/lable/list/letter", "{\"list\":[{\"id\":1,\"name\":\"阿森纳\"},{\"id\":2,\"name\":\"巴萨\"},"
                + "{\"id\":3,\"name\":\"曼联\"}]}");
        // The caller's choice goes in as the "ids" string list, so label 2 starts selected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMSearchDateActivity.class)
                .putStringArrayListExtra("ids", new ArrayList<>(List.of("2")));
        Activity picker = Screens.start(intent);

        List<String> shown = Screens.waitFor(picker, "阿森纳", "巴萨", "曼联");
        // The letter headings must show alongside the labels.
        assertTrue(shown.toString(), shown.containsAll(List.of("A", "B", "M", "阿森纳", "巴萨", "曼联")));
        // Tapping label 3 adds it after the preselected 2.
        Screens.tap(picker, "曼联");

        ((EditText) picker.findViewById(R.id.l6y)).setText("阿");
        // Settles 30 steps so the search text change is acted on before waiting.
        Screens.settle(30);
        shown = Screens.waitFor(picker, "阿森纳");
        // The search for "阿" keeps 阿森纳 and drops 曼联.
        assertTrue(shown.toString(), shown.contains("阿森纳") && !shown.contains("曼联"));
        // Picking from the search result adds label 1 as the third choice.
        Screens.tap(picker, "阿森纳");

        // l4o confirms the choice and sets the activity result.
        picker.findViewById(R.id.l4o).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        // Ids keep the order of choosing, preselected 2 then 3 then 1, and the names follow the
        // same order.
        assertEquals(List.of("2", "3", "1"), result.getStringArrayListExtra("ids"));
        assertEquals(List.of("巴萨", "曼联", "阿森纳"), result.getStringArrayListExtra("names"));
    }
}
