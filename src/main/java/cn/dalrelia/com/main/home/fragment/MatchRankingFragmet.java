/*
 * Shows one of three world rankings (club, FIFA or FIBA), picked by the "type" argument, in a
 * RecyclerView backed by MatchLibDetailRankVM. initView binds the views and sets the title and
 * default filter text for that type. initData asks vm.getData for one page using the current
 * confederation, pageNum, pageSize, gender and type. bindEvent rebuilds the list through showList
 * whenever vm.fifaRankData emits, and the filter views open RankSelectDialog, whose confirm
 * callback rewrites those filter fields and calls initData again. bindEvent and initData
 * dereference vm, so initVM must have run before them.
 */
package cn.dalrelia.com.main.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.api.data.FifaRankData;
import cn.dalrelia.com.baselib.api.data.MatchLibRankDataModel;
import cn.dalrelia.com.baselib.api.data.SelectItem;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.lqd.ui.matchlib.adapter.MatchLibRankAdapter;
import cn.dalrelia.com.lqd.ui.matchlib.presenter.MatchLibDetailRankVM;
import cn.dalrelia.com.lqd.ui.match.dialog.RankSelectDialog;
import cn.dalrelia.com.main.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public  class MatchRankingFragmet extends BaseRefreshFragment {

 RecyclerView mList;
    MatchLibRankAdapter adapter;
    private PlaceholderView placeholderView;
    TextView tvSize;
    ImageView tvImageSize;
    TextView tvCountry;
    ImageView tvImageCountry;
    private String seasonId = "";
    /**
     * Set from the "type" argument and compared with the RankType constants; stays 0 when no
     * arguments exist, which matches no rank type, so no title or default filter text is set.
     */
    private int type = 0;
    TextView title;
   MatchLibDetailRankVM vm;
   /**
    * Key of vm.worldName whose display name the user confirmed; empty until the first selection.
    */
   String confederation = "";
   /**
    * 0 or 1 for FIFA men/women, 0 to 3 for the four FIBA options; stays 0 for club rank.
    */
   int gender = 0;
   /**
    * Hundred-rank page for club rank, derived from the chosen range so that it lines up with
    * pageSize 100, e.g. "201~300" gives 3.
    */
   int pageNum = 1;
   int pageSize = 100;
   /**
    * Current dialog selections (country text and range or gender text), handed back to
    * RankSelectDialog so it opens on the last choice.
    */
   String select1 ="";
   String select2 = "";
    @Override
    public int getLayoutId() {
        return R.layout.ss;
    }

    @Override
    protected void getIntentData() {
        // Without arguments, type keeps its default of 0.
        if(getArguments()==null)
        {
            return;
        };
        type  = getArguments().getInt("type",0);
    }
    public static MatchRankingFragmet newInstance(int type){
        Bundle b=new Bundle();
        b.putInt("type",type);
        MatchRankingFragmet fragmet = new MatchRankingFragmet();
        fragmet.setArguments(b);
        return fragmet;
    }
    public static   void launch(Activity activity,String seasonId,int type){
        Bundle b=new Bundle();
        b.putInt("type",type);
        MatchRankingFragmet fragmet = new MatchRankingFragmet();
        fragmet.setArguments(b);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void initData() {
        // The loading dialog is hidden again by the fifaRankData observer in bindEvent.
        showDialogLoading();
            vm.getData(confederation,pageNum,pageSize,gender,type);
    }



    @Override
    protected void initVM() {
        vm = new MatchLibDetailRankVM(getActivity().getApplication());
        }

    @Override
    protected void bindEvent() {

        // Any emission, data or error, hides the loading dialog and rebuilds the list from vm's
        // current data.
        vm.fifaRankData.observe(this, listLiveDataResult -> {
            hideDialogLoading();
            showList();
        });
        // Both the country and range views, text and icon alike, open the same dialog.
        tvCountry.setOnClickListener(V->{
            openSelectDialog();
        });
        tvSize.setOnClickListener(V->{
            openSelectDialog();
        });
        tvImageSize.setOnClickListener(V->{
            openSelectDialog();
        });
        tvImageCountry.setOnClickListener(V->{
            openSelectDialog();
        });
    }

    /**
     * Builds the country option list and the second option list (page ranges or gender) for the
     * current type, then shows RankSelectDialog.
     */
    void openSelectDialog(){
        List<String> stringList = new ArrayList<String>();
        List<String> stringList1 = new ArrayList<String>();
        if(vm.selectItemLive.getData()!=null  && vm.selectItemLive.getData().size()>0) {
            for(int i=0;i<vm.selectItemLive.getData().size();i++)
            {
                // Looks up the display name for each item's confederation key and stores it on the
                // item, so later code can match items by the text the dialog shows.
                String cnName = vm.worldName.get(vm.selectItemLive.getData().get(i).getConfederation());
                vm.selectItemLive.getData().get(i).setCnName(cnName);
                stringList.add(cnName);
            }
        }

        if(type==RankType.clubRank) {
            if (vm.selectItemLive.getData() != null) {
                List<SelectItem> selectItems = vm.selectItemLive.getData();
                for (int i = 0; i < selectItems.size(); i++) {
                    // Takes the first item whose display name equals the selected country; an
                    // empty selection or "全部国家" matches the first item, and the loop stops after
                    // one match.
                    if ((selectItems.get(i).getCnName().equals(select1)) || (select1.equals("全部国家"))||select1.equals("")) {
                        int num = selectItems.get(i).getSize();
                        int pages = 0;
                        // Ceiling of num / 100: 250 ranks give 3 pages, 200 give 2.
                        if (num % 100 == 0) {
                            pages = num / 100;
                        } else {
                            pages = num / 100 + 1;
                        }
                        // one option per hundred ranks: 001~100, 101~200, ...
                        for (int j = 0; j < pages; ) {
                            // The left operand is built from j before ++j runs, so j = 0 yields
                            // "001~100" and j = 1 yields "101~200".
                            stringList1.add(j + "01~" + (++j) + "00");
                        }
                        break;
                    }
                }
            }
            // Fallback of five fixed ranges when there is no selection data or no item matched.
            if(stringList1.size()==0) {
                stringList1.add("001~100");
                stringList1.add("101~200");
                stringList1.add("201~300");
                stringList1.add("301~400");
                stringList1.add("401~500");
            }
        }
        if(type==RankType.fifaRank)
        {
            stringList1.add("男足");
            stringList1.add("女足");
        }
        if(type==RankType.fibaRank)
        {
            stringList1.add("男篮");
            stringList1.add("女篮");
            stringList1.add("青年男篮");
            stringList1.add("青年女篮");
        }

        // The first callback runs on confirm; the second runs when a country is chosen inside the
        // dialog and refreshes its range list.
        new RankSelectDialog(stringList,stringList1,select1,select2, (country, size) ->{
            select1 = country;
            select2 = size;
                    if(type==RankType.clubRank) {
                        String s[] = size.split("~");
                         // Strips the last two digits of the range start and adds one: "101~200"
                         // gives "1" and so pageNum 2; "001~100" gives "0" and so pageNum 1.
                         pageNum = Integer.parseInt(s[0].substring(0,s[0].length()-2))+1;
                    }
            if(type==RankType.fifaRank)
            {
                // Any option containing "男" maps to 0; every other option maps to 1.
                gender = size.contains("男")?0:1;
            }
            if(type==RankType.fibaRank)
            {
                // A label outside these four leaves gender unchanged.
                if(size.equals("男篮")) gender=0;
                if(size.equals("女篮")) gender=1;
                if(size.equals("青年男篮")) gender=2;
                if(size.equals("青年女篮")) gender=3;
            }

            // The view shows the display name, then worldName is searched in reverse for its key;
            // if no key has that name, the display text itself becomes confederation.
            tvCountry.setText(country);
            Set<String> keys = vm.worldName.keySet();
            for(String key:keys)
            {
                if(vm.worldName.get(key).equals(country))
                {
                    country = key;
                    break;
                }
            }
            confederation = country;
            tvSize.setText(size);
            // Reloads with the new filters.
            initData();
            return  0;
        },(s, countrySelectDialog) -> {
            // Only club rank rebuilds the range list; with no matching country the dialog receives
            // an empty list.
            if(type==RankType.clubRank) {
                List<SelectItem> selectItems = vm.selectItemLive.getData();
                List<String> stringList2 = new LinkedList<>();
                for (int i = 0; i < selectItems.size(); i++) {
                    if((selectItems.get(i).getCnName().equals(s)))
                    {
                    int num = selectItems.get(i).getSize();
                    int pages = 0;
                        if (num % 100 == 0) {
                            pages = num / 100;
                        } else {
                            pages = num / 100 + 1;
                        }

                        for (int j = 0; j < pages; ) {
                            stringList2.add(j + "01~" + (++j) + "00");
                        }
                        break;
                }
                }
                countrySelectDialog.setData(stringList2);
            }
            return  0;
        }).showNow(getChildFragmentManager(),"FirstDialogFragment");


    }


    @Override
    protected void initView() {
        placeholderView = findView(cn.dalrelia.com.lqd.R.id.kx);
        tvSize = findView(cn.dalrelia.com.lqd.R.id.k1j);
        tvImageSize = findView(cn.dalrelia.com.lqd.R.id.k1r);
        tvCountry = findView(cn.dalrelia.com.lqd.R.id.k1c);
        tvImageCountry = findView(cn.dalrelia.com.lqd.R.id.k1h);
        title = findView(cn.dalrelia.com.lqd.R.id.oy);
        // The default filter text matches the initial field values: pageNum 1 for clubs, gender 0
        // for FIFA and FIBA.
        if(type == RankType.clubRank)
        {
            title.setText("世界足球俱乐部排名");
            tvSize.setText("001~100");
        }
        if(type == RankType.fifaRank)
        {
            title.setText("FIFA世界排名");
            tvSize.setText("男足");
        }
        if(type ==RankType.fibaRank)
        {

            title.setText("FIBA世界排名");
            tvSize.setText("男篮");
        }

        mList = findView(cn.dalrelia.com.lqd.R.id.k12);
        // The adapter starts with no data, and the empty placeholder is shown until the first
        // response arrives.
        adapter = new MatchLibRankAdapter(null,1);
        mList.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        mList.setAdapter(adapter);
        showPageEmpty("暂无数据");
    }
    /**
     * Turns vm.fifaRankData into adapter rows: one header row of item type 2 followed by one rank
     * row of item type 3 for each entry.
     */
    void showList(){
        List<FifaRankData> list = vm.fifaRankData.getData();
        List<SelectItem> selectItems = vm.selectItemLive.getData();
        List<MatchLibRankDataModel> rankDataModelLinkedList = new LinkedList<>();
        // The new list is handed to the adapter before the header is added; when the data is
        // empty, the method returns before the second setNewData call.
        adapter.setNewData(rankDataModelLinkedList);
        MatchLibRankDataModel titleItem = new MatchLibRankDataModel();
        titleItem.setItemType(2);
        rankDataModelLinkedList.add(titleItem);
        if(list==null || list.size()==0)
        {
            showPageEmpty("暂无数据");
            mList.setVisibility(View.GONE);
            return;
        }
        placeholderView.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
        for(int i=0;i<list.size();i++)
        {
            MatchLibRankDataModel rankDataModel = new MatchLibRankDataModel();
            rankDataModel.setIndex(list.get(i).rank.intValue());
            // Types 1 and 2 (club and FIFA) get sport id 1; FIBA gets 2.
            rankDataModel.setSportId(type==1||type==2?1:2);
            rankDataModel.setLogo(list.get(i).teamLogo);
            rankDataModel.setName(list.get(i).teamName);
            // Points, previous points and rank change are truncated to int and passed as text.
            rankDataModel.setValue1(list.get(i).point.intValue()+"");
            rankDataModel.setValue2(list.get(i).prePoint.intValue()+"");
            rankDataModel.setValue3(list.get(i).rankChange.intValue()+"");
            rankDataModel.setTeamId(list.get(i).teamId.intValue());
            // The colour follows the sign of rankChange: color_ff6060 when positive, color_16a854
            // when negative, color_666666 when zero.
            if(list.get(i).rankChange>0)
            {
                rankDataModel.setValue3Color(cn.dalrelia.com.lqd.R.color.color_ff6060);
            }else if(list.get(i).rankChange<0)
            {
                rankDataModel.setValue3Color(cn.dalrelia.com.lqd.R.color.color_16a854);
            }else if(list.get(i).rankChange==0)
            {
                rankDataModel.setValue3Color(cn.dalrelia.com.lqd.R.color.color_666666);
            }

            rankDataModel.setItemType(3);
            rankDataModelLinkedList.add(rankDataModel);
        }
        adapter.setNewData(rankDataModelLinkedList);
    }
    @Override
    public boolean enableLazyData() {
        return true;
    }


    @Override
    protected void processClick(View v) {
    }

    private void initViewPager(){
    }




  /**
   * Values for the "type" argument; showList compares against the raw numbers 1 and 2 rather than
   * these names.
   */
  public static  class  RankType{
      public  static int clubRank = 1;
      public  static int fifaRank = 2;
      public  static int fibaRank = 3;
    }
}
