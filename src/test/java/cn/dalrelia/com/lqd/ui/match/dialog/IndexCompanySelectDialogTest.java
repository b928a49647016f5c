/*
 * Robolectric test that shows IndexCompanySelectDialog twice in a bare FragmentActivity and
 * collects picks into a list through the select listener. The first dialog has three companies
 * with 澳门 preset; confirming at once must hand over book id 8, so the preset is the starting
 * choice. The second dialog has no preset; clicking the 澳门 text and confirming must hand over 澳门
 * as the second pick.
 */
package cn.dalrelia.com.lqd.ui.match.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.data.CompanyWheel;
import cn.dalrelia.com1.Screens;

/** The odds company picker lists the companies, starts on the chosen one and hands on the one picked. */
@RunWith(RobolectricTestRunner.class)
public class IndexCompanySelectDialogTest {

    @Test
    public void picksACompany() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each confirm appends here, so index 0 holds the first dialog's pick and index 1 the
        // second's.
        List<CompanyWheel> picked = new ArrayList<>();
        IndexCompanySelectDialog dialog = new IndexCompanySelectDialog()
                .setList(List.of(new CompanyWheel("3", "皇冠"), new CompanyWheel("8", "澳门"), new CompanyWheel("12", "立博")))
                .setSelectCompany(new CompanyWheel("8", "澳门"))
                .setOnCompanySelectListener(picked::add);
        dialog.show(host.getSupportFragmentManager(), "company");
        // DialogFragment.show commits the transaction asynchronously, so the test settles before
        // it calls getDialog.
        Screens.settle(3);
        View root = dialog.getDialog().getWindow().getDecorView();
        List<String> shown = Screens.texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("皇冠", "澳门", "立博")));

        root.findViewById(R.id.tv_confirm).performClick();
        assertEquals("8", picked.get(0).getBookId());

        dialog = new IndexCompanySelectDialog()
                .setList(List.of(new CompanyWheel("3", "皇冠"), new CompanyWheel("8", "澳门")))
                .setOnCompanySelectListener(picked::add);
        dialog.show(host.getSupportFragmentManager(), "company2");
        Screens.settle(3);
        root = dialog.getDialog().getWindow().getDecorView();
        // Without a preset, the pick comes only from this click on the row's text.
        click(root, "澳门");
        root.findViewById(R.id.tv_confirm).performClick();
        assertEquals("澳门", picked.get(1).getName());
    }

    /**
     * Depth-first search that clicks every TextView whose text equals text exactly; it does not
     * stop at the first match, so repeated labels are all clicked.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
