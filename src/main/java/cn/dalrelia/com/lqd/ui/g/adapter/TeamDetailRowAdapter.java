package cn.dalrelia.com.lqd.ui.g.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.dalrelia.com.baselib.R;

import java.util.ArrayList;

/**
 * Rows of text columns for the pages of the team detail screen (overview, data, lineup): each row
 * is a String[] of up to four cells, shown side by side; a row built with {@link #title} is a
 * section title (grey text).
 */
public class TeamDetailRowAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

    private static final int[] CELLS = {R.id.team_row_cell1, R.id.team_row_cell2, R.id.team_row_cell3, R.id.team_row_cell4};
    private static final String TITLE = "\u0000title";

    public TeamDetailRowAdapter() {
        super(R.layout.item_team_detail_row, new ArrayList<>());
    }

    /** A title row: the cells, marked to be shown grey. */
    public static String[] title(String... cells) {
        String[] row = new String[cells.length + 1];
        row[0] = TITLE;
        System.arraycopy(cells, 0, row, 1, cells.length);
        return row;
    }

    @Override
    protected void convert(BaseViewHolder helper, String[] item, int position) {
        boolean title = item.length > 0 && TITLE.equals(item[0]);
        int start = title ? 1 : 0;
        for (int i = 0; i < CELLS.length; i++) {
            TextView cell = helper.getView(CELLS[i]);
            int index = start + i;
            if (index < item.length) {
                cell.setVisibility(View.VISIBLE);
                cell.setText(item[index] == null ? "--" : item[index]);
                cell.setTextColor(title ? Color.parseColor("#959db0") : Color.parseColor("#333333"));
            } else {
                cell.setVisibility(View.GONE);
            }
        }
    }
}
