/*
 * Builds the pages of an endless horizontal pager of matches, each page showing kick-off time,
 * league, an info count, both teams with logos and one odds figure. setList caps the data at six
 * items and calls notifyDataSetChanged. getCount then reports Integer.MAX_VALUE so the pager can
 * scroll without end, and instantiateItem maps each pager position back onto the list by modulo.
 * Every page is inflated fresh and kept in a map keyed by position until destroyItem removes it.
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

public class AZPagerNewAdapter extends PagerAdapter {
    /**
     * Live page views keyed by pager position; instantiateItem adds an entry and destroyItem
     * removes the same key.
     */
    private Map<Integer,View> map;
    private List<MatchItemWholeBean> list;
    /**
     * Logo size in pixels, read once from the dp_24 dimension and truncated to int by the cast.
     */
    private int dp_24;
    public AZPagerNewAdapter() {
        map = new HashMap<Integer, View>();
        list = new ArrayList<>();
        dp_24 = (int)AppUtils.getDimension(R.dimen.dp_24);
    }

    /**
     * 获取asia的盘口数据
     * @param odsBean bean
     */
    private String[] getAsiaRate(OdsBean odsBean,float typeID){
        // Returns four strings: a label, the value from the ...ForType1 getter, a middle figure,
        // and the value from the ...ForType2 getter; instantiateItem shows only the middle figure
        // at index 2. A typeID of 0 reads the getters with 0 in their names, and any other value
        // reads the plain ones.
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
            // The sign is split off so the fraction tests below work on the magnitude; it is put
            // back in front before YPanTransformation.getValue.
            String str2 = ovalue0Num >= 0 ? "" : "-";
            ovalue0Num = ovalue0Num >= 0 ? ovalue0Num : -1 * ovalue0Num;

            int ovalue0NumInt = (int) ovalue0Num;
            float ovalue0NumFloat = (float) ovalue0NumInt;

            // Worked through: -1.25 gives sign "-", integer 1 and cut 0.25, so "1/1.5" and then
            // getValue("-1/1.5"); 2.0 gives "2"; 0.75 gives "0.5/1". Adding 0.5 to an int yields a
            // double, which is why halves print as "1.5". A fraction other than .25, .5 or .75
            // leaves str empty, so only the sign is passed on.
            if (ovalue0NumFloat == ovalue0Num){
                str = ovalue0NumInt+"";
            }else {
                float cut = (float)(ovalue0Num-ovalue0NumFloat);
                if (cut == 0.5) {
                    str = (ovalue0NumInt + 0.5) + "";
                } else if (cut == 0.25) {
                    str = ovalue0NumInt + "/" + (ovalue0NumInt + 0.5);
                } else if (cut == 0.75) {
                    str = (ovalue0NumInt + 0.5)+"/" + (ovalue0NumInt + 1);
                }
            }
            str = YPanTransformation.getValue(str2 + str);
            return new String[]{"亚盘"+StringChartConstant.u,value0,str,value0y};
        }else if(odsBean.getTypeId() == 2){//欧赔
            // Type 2 passes the ...ForTypeX string through unchanged as the middle figure.
            String str = typeID == 0 ? odsBean.getValue0ForTypeX() : odsBean.getValueForTypeX();
            String value0 = typeID == 0 ? odsBean.getValue0ForType1() : odsBean.getValueForType1();
            String value0y = typeID == 0 ? odsBean.getValue0ForType2() : odsBean.getValueForType2();
            return new String[]{StringChartConstant.V,value0,str,value0y};

        }else if(odsBean.getTypeId() == 3){//大小盘
            float ovalue0Num = typeID == 0 ? odsBean.getOvalue0Num() : odsBean.getOvalueNum();
            String value0 = typeID == 0 ? odsBean.getValue0ForType1() : odsBean.getValueForType1();
            String value0y = typeID == 0 ? odsBean.getValue0ForType2() : odsBean.getValueForType2();
            // Type 3 prints the raw float, so 2.5 becomes "2.5" and 3 becomes "3.0".
            return new String[]{StringChartConstant.a()+StringChartConstant.u,value0,String.valueOf(ovalue0Num),value0y};
        }
        // Any other type id yields four empty strings, like the other fallbacks, so callers can
        // index the array without checks.
        return new String[]{"","","",""};
    }

    /**
     * 获取盘口数据
     */
    private String[] getRate(MatchItemWholeBean bean,int calTyep) {
        // Picks one odds entry in fixed priority: the first non-null item of type 1, else of type
        // 2, else of type 3. getOds() must return a list, since each loop iterates it directly.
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
     * Parses the string as epoch milliseconds and formats hours and minutes in the device's
     * default time zone; a string that is not a number is caught and yields "".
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
                // Removes the view stored for this position from both the map and the container,
                // pairing with the put in instantiateItem.
                container.removeView(map.remove(Integer.valueOf(position)));
            } catch (Exception localException) {
                localException.printStackTrace();
            }
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is the whole
        // test.
        return view == object;
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt after notifyDataSetChanged so they show the current list.
        return POSITION_NONE;
    }
    @Override
    public int getCount() {
        // With six items, position 13 shows item 13 % 6 = 1; an empty list reports zero pages, so
        // the modulo in instantiateItem never runs against size zero.
        return (list==null ||list.isEmpty())?0:Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.u3, container, false);
        try {
            // The view is stored and attached before binding, so if binding throws, the page is
            // still added and returned and destroyItem can still remove it.
            map.put(position,convertView);
            container.addView(convertView);
            MatchItemWholeBean itemBean = position % list.size() < list.size() ? list.get(position % list.size()) : null;
            if(itemBean!=null) {
                final MatchItemWholeBean matchItemWholeBean = itemBean;
                convertView.findViewById(R.id.li8).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the match detail on its "有料" tab.
                        if(matchItemWholeBean!=null)
                            RouterIntent.startMatchDetailActivity(view.getContext(), StringParser.parseInt(matchItemWholeBean.getMatchId()), 1, "有料");
                    }
                });

                TextView time = (TextView) convertView.findViewById(R.id.kwf);
                TextView league = (TextView) convertView.findViewById(R.id.k7y);
                TextView info = (TextView) convertView.findViewById(R.id.liy);
                TextView homeTeamName = (TextView) convertView.findViewById(R.id.khw);
                TextView guestTeamName = (TextView) convertView.findViewById(R.id.khg);
                ImageView homeTeamLogo = (ImageView) convertView.findViewById(R.id.khk);
                ImageView guestTeamLogo = (ImageView) convertView.findViewById(R.id.kh3);
                TextView rate1 = (TextView) convertView.findViewById(R.id.li4);

                String times = millisToDate(itemBean.getMatchTime()+"");
                time.setText(times);
                league.setText(itemBean.getLeagueName());
                // The info line is hidden when the count is zero or negative.
                info.setVisibility(itemBean.getInformationCount()>0?View.VISIBLE:View.GONE);
                info.setText("有料"+itemBean.getInformationCount());
                // Team names go through SubStringUtil.subString with a limit of 4, and logos are
                // requested at the square dp_24 size.
                homeTeamName.setText(SubStringUtil.subString(itemBean.getHostTeamName(),4));
                guestTeamName.setText(SubStringUtil.subString(itemBean.getGuestTeamName(),4));
                ImgLoadUtil.loadSizedImage(convertView.getContext(),itemBean.getHostTeamLogo(),homeTeamLogo,dp_24,dp_24);
                ImgLoadUtil.loadSizedImage(convertView.getContext(),itemBean.getGuestTeamLogo(),guestTeamLogo,dp_24,dp_24);
                // Calc type 1 is non-zero, so the plain (non-0) getters are read, and only the
                // middle figure is shown.
                rate1.setText(getRate(itemBean,1)[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
    public void setList(List<MatchItemWholeBean> l) {
        // A null list becomes empty, so getCount reports zero pages.
        if (l == null)l = new ArrayList<>();
        try {
            // More than five items keeps the first six; subList returns a view backed by the
            // caller's list rather than a copy. Any exception here leaves the pager empty.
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
