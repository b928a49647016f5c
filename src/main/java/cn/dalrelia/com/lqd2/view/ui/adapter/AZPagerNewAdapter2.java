/*
 * Builds pages for a second endless match pager that shows kick-off time, a 今天/明天 day label, both
 * teams and their logos. setList caps the data at six items and calls notifyDataSetChanged,
 * getCount reports Integer.MAX_VALUE for a non-empty list, and instantiateItem maps each position
 * onto the list by modulo. Each page view is inflated fresh, stored in a map by position and
 * removed again in destroyItem. With no getItemPosition override, the PagerAdapter default keeps
 * pages already built after a data change.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.dalrelia.com.baselib.constant.RouterIntent;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DateUtil;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.utils.SubStringUtil;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd.utils.YPanTransformation;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.entity.OdsBean;
import cn.dalrelia.com.lqd2.model.entity.MatchItemWholeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AZPagerNewAdapter2 extends PagerAdapter {
    /**
     * Page views keyed by pager position, filled in instantiateItem and emptied in destroyItem.
     */
    private Map<Integer,View> map;
    private List<MatchItemWholeBean> list;
    /**
     * Logo size in pixels from the dp_20 dimension, truncated by the int cast.
     */
    private int dp_20;
    public AZPagerNewAdapter2() {
        map = new HashMap<Integer, View>();
        list = new ArrayList<>();
        dp_20 = (int) AppUtils.getDimension(R.dimen.dp_20);
    }
    /**
     * 获取asia的盘口数据
     * @param odsBean bean
     */
    private String[] getAsiaRate(OdsBean odsBean,float typeID){
        // Four-slot result: label, ...ForType1 value, middle figure, ...ForType2 value. A typeID
        // of 0 reads the getters with 0 in their names, and anything else reads the plain ones.
        if(odsBean.getTypeId() == 1){//亚盘
            float ovalue0Num = 0;
            if(typeID==0){//初盘
                ovalue0Num = odsBean.getOvalue0Num();
            }else{//即时盘
                ovalue0Num = odsBean.getOvalueNum();
            }
            String value0 = typeID == 0 ? odsBean.getValue0ForType1() : odsBean.getValueForType1();
            String value0y = typeID == 0 ? odsBean.getValue0ForType2() : odsBean.getValueForType2();
            String str = "";
            // Sign and magnitude are handled separately; e.g. -0.5 gives "-" and 0.5, which takes
            // the cut == 0.5 branch and becomes "0.5", then getValue("-0.5").
            String str2 = ovalue0Num >= 0 ? "" : "-";
            ovalue0Num = ovalue0Num >= 0 ? ovalue0Num : -1 * ovalue0Num;

            int ovalue0NumInt = (int) ovalue0Num;
            float ovalue0NumFloat = (float) ovalue0NumInt;

            if (ovalue0NumFloat == ovalue0Num){
                str = ovalue0NumInt+"";
            }else {
                float cut = (float)(ovalue0Num-ovalue0NumFloat);
                if (cut == 0.5) {
                    str = (ovalue0NumInt + 0.5) + "";
                } else if (cut == 0.25) {
                    // Quarter values print as two halves joined by "/": 1.25 becomes "1/1.5" and
                    // 1.75 becomes "1.5/2". The float comparisons match exactly because quarters
                    // are exact in binary.
                    str = ovalue0NumInt + "/" + (ovalue0NumInt + 0.5);
                } else if (cut == 0.75) {
                    str = (ovalue0NumInt + 0.5)+"/" + (ovalue0NumInt + 1);
                }
            }
            str = YPanTransformation.getValue(str2 + str);
            return new String[]{"亚盘"+StringChartConstant.u,value0,str,value0y};
        }else if(odsBean.getTypeId() == 2){//欧赔
            String str = typeID == 0 ? odsBean.getValue0ForTypeX() : odsBean.getValueForTypeX();
            String value0 = typeID == 0 ? odsBean.getValue0ForType1() : odsBean.getValueForType1();
            String value0y = typeID == 0 ? odsBean.getValue0ForType2() : odsBean.getValueForType2();
            return new String[]{StringChartConstant.V,value0,str,value0y};

        }else if(odsBean.getTypeId() == 3){//大小盘
            float ovalue0Num = typeID == 0 ? odsBean.getOvalue0Num() : odsBean.getOvalueNum();
            String value0 = typeID == 0 ? odsBean.getValue0ForType1() : odsBean.getValueForType1();
            String value0y = typeID == 0 ? odsBean.getValue0ForType2() : odsBean.getValueForType2();
            // Type 3 returns String.valueOf of the float, e.g. "2.5" or "3.0".
            return new String[]{StringChartConstant.a()+StringChartConstant.u,value0,String.valueOf(ovalue0Num),value0y};
        }
        // Unknown type ids return four empty strings.
        return new String[]{"","","",""};
    }

    /**
     * 获取盘口数据
     */
    private String[] getRate(MatchItemWholeBean bean,int calTyep) {
        // Search order is type 1, then 2, then 3, taking the first non-null match; a null bean or
        // no match gives four empty strings.
        if (bean==null)return new String[]{"","","",""};
        OdsBean rateBean = null;
        List<OdsBean> odsList = bean.getOds();

        for (OdsBean item:odsList){//亚盘
            if (item != null && item.getTypeId() == 1) {
                rateBean = item;
                break;
            }
        }
        if (rateBean == null){//欧赔
            for (OdsBean item:odsList){
                if (item!=null&&item.getTypeId() == 2) {
                    rateBean = item;
                    break;
                }
            }
        }
        if (rateBean == null) {//大小盘
            for (OdsBean item:odsList){
                if (item!=null&&item.getTypeId() == 3) {
                    rateBean = item;
                    break;
                }
            }
        }

        if (rateBean == null)return new String[]{"", "","",""};
        return getAsiaRate(rateBean,calTyep);
    }
    /**
     * Converts epoch milliseconds in string form to "HH:mm" in the default time zone, returning ""
     * when parsing fails.
     */
    private String millisToDate(String types) {
        String times ="";
        try{
            Date dates = new Date(Long.valueOf(types));
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            times = sdf.format(dates);
        }catch (Exception e){e.printStackTrace();}
        return times;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            // Looks up and detaches the view that instantiateItem stored under the same position.
            container.removeView(map.remove(Integer.valueOf(position)));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
    @Override
    public int getCount() {
        // Zero pages for an empty list; otherwise effectively endless, e.g. with four items
        // position 10 shows item 10 % 4 = 2.
        return (list==null ||list.isEmpty())?0:Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.ug, container, false);
        try {
            // Stored and attached before binding, so a binding exception still leaves a page that
            // destroyItem can remove.
            map.put(position,convertView);
            container.addView(convertView);
            MatchItemWholeBean itemBean = position % list.size() < list.size() ? list.get(position % list.size()) : null;
            if(itemBean!=null) {
                final MatchItemWholeBean matchItemWholeBean = itemBean;
                // The click opens the match detail for the parsed match id with arguments 1 and
                // "有料".
                convertView.findViewById(R.id.li8).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(matchItemWholeBean!=null)
                            RouterIntent.startMatchDetailActivity(view.getContext(), StringParser.parseInt(matchItemWholeBean.getMatchId()), 1, "有料");
                    }
                });


                TextView time = (TextView) convertView.findViewById(R.id.kwf);
                TextView dateType = (TextView) convertView.findViewById(R.id.lib);
                TextView homeTeamName = (TextView) convertView.findViewById(R.id.khw);
                TextView guestTeamName = (TextView) convertView.findViewById(R.id.khg);
                ImageView homeTeamLogo = (ImageView) convertView.findViewById(R.id.khk);
                ImageView guestTeamLogo = (ImageView) convertView.findViewById(R.id.kh3);

                time.setText(millisToDate(itemBean.getMatchTime()+""));

                // The first check labels the page 今天 and the second 明天. When neither matches, the
                // label is made INVISIBLE so it keeps its space in the layout. Each page is newly
                // inflated, so no earlier state needs resetting.
                if(DateUtil.f(itemBean.getMatchTime())){//为今天
                    dateType.setText("今天");
                }else if(DateUtil.g(itemBean.getMatchTime())){//为明天
                    dateType.setText("明天");
                }else{
                    dateType.setVisibility(View.INVISIBLE);
                }
                // Names pass through SubStringUtil.subString with a limit of 5, and logos are
                // requested at the square dp_20 size.
                homeTeamName.setText(SubStringUtil.subString(itemBean.getHostTeamName(),5));
                guestTeamName.setText(SubStringUtil.subString(itemBean.getGuestTeamName(),5));
                ImgLoadUtil.loadSizedImage(convertView.getContext(),itemBean.getHostTeamLogo(),homeTeamLogo,dp_20, dp_20);
                ImgLoadUtil.loadSizedImage(convertView.getContext(),itemBean.getGuestTeamLogo(),guestTeamLogo,dp_20, dp_20);
                getRate(itemBean,1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
    public void setList(List<MatchItemWholeBean> l) {
        // Null becomes an empty list, giving zero pages.
        if (l == null)l = new ArrayList<>();
        try {
            // Six or more items are cut to the first six as a subList view of the caller's list;
            // an exception here falls back to an empty list.
            if (l.size()>5)
                l = l.subList(0, 6);
        } catch (Exception e) {
            e.printStackTrace();
            l = new ArrayList<>();
        }
        list = l;
        notifyDataSetChanged();
    }
}
