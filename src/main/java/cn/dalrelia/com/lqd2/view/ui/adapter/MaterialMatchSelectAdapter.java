/*
 * Binds each row of a match list in which matches can be selected. Each row shows a select icon,
 * the kickoff time as HH:mm, the round, a league label tinted with the league colour, a "有料" count
 * tag, the host and guest names with ranks, and the first non-null odds entry. Both names are
 * clipped against maxLength using one shared Paint, and both maxLength and the Paint are set up
 * once in the constructor. setEnableSelect shows or hides the select icon on every row by
 * rebinding all rows. Taps on that icon reach the adapter's child click listener.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.baselib.utils.SubStringUtil;
import cn.dalrelia.com.baselib.utils.TimeUtils;
import cn.dalrelia.com.baselib.utils.ViewUtils;
import cn.dalrelia.com.common.widget.ShapeBuilder;
import cn.dalrelia.com.lqd.utils.YPanTransformation;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.entity.MaterialMatch;
import cn.dalrelia.com.lqd2.entity.OdsBean;
import cn.dalrelia.com.lqd2.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 说明：赛事列表选择
 */
public class MaterialMatchSelectAdapter extends BaseQuickAdapter<MaterialMatch, BaseViewHolder> {

    /**
     * Created once and reused for every row's kickoff time, so binding a row does not build a new
     * formatter.
     */
    private SimpleDateFormat dataFormatter;
    /**
     * Corner radius for the league label, converted from 2dp to px once.
     */
    private float rightConers = 0;

    //是否可以选择
    private boolean enableSelect;
    /**
     * Used only to measure name widths at the sp_14 text size, never to draw.
     */
    private Paint paint;
    /**
     * Stays -1 until the constructor measures it. The name methods skip clipping while it is not
     * positive.
     */
    private int maxLength = -1;

    public MaterialMatchSelectAdapter() {
        super(R.layout.p7);
        dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

        rightConers = ViewUtils.INSTANCE.dp2px(2.0f);
        paint = new Paint();
        paint.setTextSize(AppUtils.getDimension(R.dimen.sp_14));
        // The width of seven reference characters at sp_14. For example, if each measures 40px,
        // maxLength is 280.
        maxLength = (int) paint.measureText("啊啊啊啊啊啊啊");
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialMatch item, int position) {
        int cbId = R.id.lbc;
        ImageView imageView = (ImageView) helper.itemView.findViewById(cbId);
        // GONE removes the icon from the layout whenever selection is off. Its selected state is
        // still copied from the item.
        imageView.setVisibility(enableSelect ? View.VISIBLE : View.GONE);
        if(item != null){
            imageView.setSelected(item.isSelected());
        }

        //赛程时间
        if (item != null) {
            setText(helper.itemView, R.id.lyk, TimeUtils.formatTime(item.getMatchTime(), dataFormatter));
            setText(helper.itemView, R.id.lyx, item.getJcRound());
            int id = R.id.lya;
            // The league name is replaced by a default title when empty, then passed to
            // truncateToGbkBytes with a limit of 4.
            setText(helper.itemView, id, Utils.truncateToGbkBytes(Utils.defaultIfEmptyTitle(item.getLeagueName()), 4));
            // Gives the league label a rectangle with all four corners rounded at 2dp. It is
            // filled with the item's league colour, or grey_bb when that colour cannot be parsed.
            new ShapeBuilder().shape(0).topLeftRadius(rightConers).topRightRadius(rightConers).bottomLeftRadius(rightConers).bottomRightRadius(rightConers).solidColor(Utils.parseColorOrDefault(item.getLeagueColor(), ContextCompat.getColor(helper.itemView.getContext(), R.color.grey_bb))).applyTo(helper.itemView.findViewById(id));

            // A count of 3 gives "有料3". A count of zero or less gives an empty string, and the tag
            // is then hidden.
            String str = getTags(item.getInformationCount());
            int tagId = R.id.lyw;
            setText(helper.itemView, tagId, str);
            setVisible(helper.itemView, tagId, !TextUtils.isEmpty(str));

            showHostTeamName(item, helper.itemView);
            showGuestTeamName(item, helper.itemView);

            fillOds(item.getOds(), helper.itemView);
        }

        // Registered even when the item is null, so taps on the select icon still reach the
        // listener.
        helper.addOnClickListener(cbId);
    }

    /**
     * 标签信息
     */
    private String getTags(int count) {
        if (count > 0) {
            StringBuilder str = new StringBuilder();
            str.append("有料").append(count);
            return str.toString();
        }
        return "";
    }

    /**
     * 设置view的visible，保留view的占用控件
     */
    public void setVisible(View item, int id, boolean isVisible) {
        View view = item.findViewById(id);
        if(view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 客队名称
     *
     * @param item       赛事数据
     * @param helperView itemView
     */
    private void showGuestTeamName(MaterialMatch item, View helperView) {
        if (item != null) {
            TextView mGuestTeamName = helperView.findViewById(R.id.lyv);
            ImageView lbz = helperView.findViewById(R.id.lbz);
            TextView lbm = helperView.findViewById(R.id.lbm);

            String title = Utils.defaultIfEmptyTitle(item.getGuestTeamName());
            mGuestTeamName.setText(title);

            // Names of seven characters or fewer are never clipped. Longer names are clipped only
            // when their width differs from maxLength by more than 5px. A long name narrower than
            // maxLength by more than 5px comes back whole, so the ellipsis icon stays hidden.
            if (!TextUtils.isEmpty(title) && title.length() > 7) {
                float labelWidth = paint.measureText(title);
                if (maxLength > 0 && labelWidth > 0 && Math.abs(maxLength - labelWidth) > 5) {
                    String fixed = fixName(paint, maxLength, title);
                    // The ellipsis icon is shown only when fixName actually shortened the name.
                    lbz.setVisibility(title.equals(fixed) ? View.GONE : View.VISIBLE);
                    mGuestTeamName.setText(fixed);
                } else {
                    lbz.setVisibility(View.GONE);
                }
            } else {
                lbz.setVisibility(View.GONE);
            }

            // A rank "3" is shown as "[3]". An empty rank clears the text and removes the view.
            String rank = DefaultV.orEmpty(item.getGuestTeamRank());
            if (TextUtils.isEmpty(rank)) {
                lbm.setVisibility(View.GONE);
                lbm.setText("");
            } else {
                lbm.setVisibility(View.VISIBLE);
                lbm.setText("[" + rank + "]");
            }
        }
    }

    /**
     * 主队名称
     *
     * @param item       赛事数据
     * @param helperView itemView
     */
    private void showHostTeamName(MaterialMatch item, View helperView) {
        if (item != null) {
            TextView mHostTeamName = helperView.findViewById(R.id.lyq);
            ImageView mHostTeamNameEllipsis = helperView.findViewById(R.id.ly3);
            TextView lyg = helperView.findViewById(R.id.lyg);
            String title = Utils.defaultIfEmptyTitle(item.getHostTeamName());
            mHostTeamName.setText(title);

            // Same clipping rule as the guest name, applied to the host name and its ellipsis
            // icon.
            if (!TextUtils.isEmpty(title) && title.length() > 7) {
                float labelWidth = paint.measureText(title);
                if (maxLength > 0 && labelWidth > 0 && Math.abs(maxLength - labelWidth) > 5) {
                    String fixed = fixName(paint, maxLength, title);
                    mHostTeamNameEllipsis.setVisibility(title.equals(fixed) ? View.GONE : View.VISIBLE);
                    mHostTeamName.setText(fixed);
                } else {
                    mHostTeamNameEllipsis.setVisibility(View.GONE);
                }
            } else {
                mHostTeamNameEllipsis.setVisibility(View.GONE);
            }

            String rank = DefaultV.orEmpty(item.getHostTeamRank());
            if (TextUtils.isEmpty(rank)) {
                lyg.setVisibility(View.GONE);
                lyg.setText("");
            } else {
                lyg.setVisibility(View.VISIBLE);
                lyg.setText("[" + rank + "]");
            }
        }
    }

    /**
     * 取前七位不变,后面一字一字叠加测宽,与最大宽度相差5px以内或超过该宽度时结束
     */
    private String fixName(Paint paint, int maxLength, String name) {
        // Widths are added one character at a time, starting from the prefix given by
        // SubStringUtil.subString(name, 7). The name is cut before the first character that brings
        // the total to maxLength - 5 or beyond.
        if(paint == null || TextUtils.isEmpty(name)) {
            return name;
        }
        if(name.length() <= 7) {
            return name;
        }
        String title = SubStringUtil.subString(name, 7);
        float width = paint.measureText(title);
        // Example: maxLength 280 and a prefix 280px wide. The difference is 0, which is within 5,
        // so only the prefix is returned.
        if (Math.abs(width - maxLength) <= 5 || width > maxLength) {
            return title;
        }

        try {
            for (int i = 7; i < name.length(); i++) {
                String item = name.charAt(i) + "";
                // Example: a running width of 245 plus a 40px character gives 285. The difference
                // of 5 is within the limit, so the title so far is returned without that
                // character.
                width += paint.measureText(item);
                //达到或超过最大宽度时返回已拼接的title,否则继续拼接
                if (Math.abs(width - maxLength) <= 5 || width > maxLength) {
                    return title;
                } else {
                    title += item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when every character fits below the limit, or after an exception. Either
        // way the full name is returned.
        return name;
    }

    /**
     * 赔率信息
     */
    private void fillOds(List<OdsBean> list, View itemView) {
        // All three odds cells are hidden first. Otherwise a reused row would keep showing the
        // odds of the row it displayed before.
        setVisible(itemView, R.id.lbd, false);
        setVisible(itemView, R.id.lbl, false);
        setVisible(itemView, R.id.lbu, false);
        if (list == null || list.isEmpty()) {
            return;
        }
        for (OdsBean item : list) {
            if (item == null) {
                continue;
            }
            item.getOvalueNum();

            String oddsHandicap = "";
            // Handicap text is built only for type ids 1 and 13. Other types leave the middle cell
            // blank but visible.
            if (item.getTypeId() == 1 || item.getTypeId() == 13) {
                oddsHandicap = YPanTransformation.getValue("" + item.getOvalueNum());
            }
            //主队赔率信息
            setText(itemView, R.id.lbd, Utils.nullStringToEmpty(item.getValueForType1()));
            //盘口赔率
            setText(itemView, R.id.lbl, oddsHandicap);
            //客队赔率信息
            setText(itemView, R.id.lbu, Utils.nullStringToEmpty(item.getValueForType2()));
            setVisible(itemView, R.id.lbd, true);
            setVisible(itemView, R.id.lbl, true);
            setVisible(itemView, R.id.lbu, true);
            // Only the first non-null odds entry is displayed.
            break;
        }
    }

    /**
     * Does nothing when the root is null, or when the id is missing or does not belong to a
     * TextView. Null text is passed through DefaultV.orEmpty.
     */
    private void setText(View helper, int id, String info) {
        if(helper != null) {
            View item = helper.findViewById(id);
            if(item != null && item instanceof TextView) {
                ((TextView)item).setText(DefaultV.orEmpty(info));
            }
        }
    }

    public boolean isEnableSelect() {
        return enableSelect;
    }

    /**
     * Rebinds every row so that each select icon picks up the new visibility.
     */
    public void setEnableSelect(boolean enableSelect) {
        this.enableSelect = enableSelect;
        notifyDataSetChanged();
    }
}
