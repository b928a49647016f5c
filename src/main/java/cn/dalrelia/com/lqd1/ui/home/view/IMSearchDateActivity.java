/*
 * Screen for picking tags from a letter-grouped list, with a search box that switches between the
 * full list and search results. initVM creates TagSortGroupVM, which initView needs when it reads
 * the preselected ids from the launching intent, and initData then requests the full group list.
 * bindEvent wires the listeners and two LiveData observers. Both observers group a result by
 * letter with IndexStringUtil, let the view model mark entries against ids, append them to
 * lebelGroupData and refresh the outer adapter. Confirming hands the shared list to the view
 * model, and the "more" child item returns its result through onActivityResult.
 */
package cn.dalrelia.com.lqd1.ui.home.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.widget.placeholder.HomePlaceholderView;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.adapter.TagSortInSideGroupAdapter;
import cn.dalrelia.com.lqd1.ui.home.adapter.TagSortOutSideLabelGroupAdapter;
import cn.dalrelia.com.lqd1.ui.home.bean.OutSideIndexListLableLetterBean;
import cn.dalrelia.com.lqd1.ui.home.bean.OutSideLableGroupBean;
import cn.dalrelia.com.lqd1.ui.home.listener.OnMultiClickListener;
import cn.dalrelia.com.lqd1.ui.home.utils.EditTextLimitUtil;
import cn.dalrelia.com.lqd1.ui.home.utils.IndexStringUtil;
import cn.dalrelia.com.lqd1.ui.home.utils.StatusBarHeightUtil;
import cn.dalrelia.com.lqd1.ui.home.vm.TagSortGroupVM;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * im 选择标签搜索
 */
public class IMSearchDateActivity extends BaseRefreshActivity {

    private RelativeLayout rlRightSure;//确定选择
    private RelativeLayout rlClose;//关闭
    private EditText etInputSearch;//搜索
    private HomePlaceholderView placeholder;
    /**
     * Shared backing list: the outer adapter holds this same instance, and the confirm, more-tags
     * and activity-result handlers all read or change it in place, so it is never reassigned.
     */
    private List<OutSideIndexListLableLetterBean> lebelGroupData = new ArrayList<>();//标签数据
    private RecyclerView rvTagList;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null when there is no launching intent; it is passed as is to
     * handleIfContainsChoiceData on every load.
     */
    private ArrayList<String> ids;
    private TagSortGroupVM tagSortGroupVM;
    private TagSortOutSideLabelGroupAdapter tagSortOutSideLabelGroupAdapter;
    /**
     * Never reassigned in this class, so every group and search request sends an empty type.
     */
    private String type = "";
    /**
     * Updated on every text change and read by the retry listener to choose which request to
     * repeat.
     */
    private String searchKey = "";//输入的搜索的内容
    @Override
    public int getLayoutId() {
        return R.layout.t6;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
    @Override
    protected void initData() {
        // Depends on initVM having already set tagSortGroupVM; a null view model here would throw.
        tagSortGroupVM.getLableGroupData(type,searchKey);
    }
    /**
     * 设置沉浸式状态栏
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColor())
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Must run before initView, since getIdsFromUp calls into this view model.
        tagSortGroupVM = getViewModel(TagSortGroupVM.class);
    }
    @Override
    protected void initView() {
        TextView  tvTitle = findView(R.id.kpo);
        tvTitle.setText(getResources().getString(R.string.ju));
        View space = findView(R.id.l8f);
        // Sizes the spacer view to the status bar height so content starts below the immersive
        // status bar.
        StatusBarHeightUtil.setHeight(space,getStatusHeight());
        placeholder = findView(R.id.lhq);
        rlClose = findView(R.id.l6b);
        findView(R.id.l8v).setOnClickListener(v -> finish());
        rlRightSure = findView(R.id.l4o);
        etInputSearch = findView(R.id.l6y);
        EditTextLimitUtil.setInputFilter(etInputSearch);
        EditTextLimitUtil.setInputLimit(etInputSearch);
        rvTagList = findView(R.id.lhw);
        layoutManager = new LinearLayoutManager(this);
        rvTagList.setLayoutManager(layoutManager);
        // The adapter gets lebelGroupData itself, so later addAll calls only need
        // notifyDataSetChanged to show.
        tagSortOutSideLabelGroupAdapter = new TagSortOutSideLabelGroupAdapter(lebelGroupData);
        rvTagList.setAdapter(tagSortOutSideLabelGroupAdapter);
        getIdsFromUp();
    }

    /**
     * 跳转我的标签携带过来的已选中ids
     */
    private void getIdsFromUp() {
        Intent intent = getIntent();
        if(intent == null){
            return;
        }
       ids = tagSortGroupVM.getIds(intent);
    }

    @Override
    protected void bindEvent() {
        initReLoadEvent();
        initSearchEvent();
        sureBtn();
        closeSearch();
        choiceEvent();
        toMoreEvent();
        // Registers the data observers during bindEvent, so results from requests started in
        // initData reach them.
        callBackGetLableGroupData();
        callBackRequestLoading();
    }

    /**
     * 显示加载视图
     */
    private void callBackRequestLoading() {
        // Only a true value shows the loading page; false is ignored, and loading is hidden by the
        // result observers.
        tagSortGroupVM.getReqLoading().observe(this, aBoolean -> {
            if(aBoolean){
                showPageLoading();
            }
        });
    }

    /**
     * 重新加载
     */
    private void initReLoadEvent() {
        //重新加载
        placeholder.setPageErrorRetryListener(v -> {
             // Repeats the same request as the text watcher would for the current key: an empty
             // key reloads all groups, otherwise the search is retried.
             if(TextUtils.isEmpty(searchKey)){
                 tagSortGroupVM.getLableGroupData(type,searchKey);
             }else{
                 tagSortGroupVM.getLableList(type,searchKey);
             }

        });
    }

    /**
     * 搜索数据
     */
    private void initSearchEvent() {
        etInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence searchKeyText, int start, int before, int count) {
                // Each change fires a request at once, with no delay. For example, when
                // closeSearch sets the text to "", this runs with an empty key and reloads the
                // full group list.
                searchKey = searchKeyText.toString();
                if(TextUtils.isEmpty(searchKey)){
                    //无输入时获取自己有的可选择的标签数据
                    tagSortGroupVM.getLableGroupData(type,searchKey);
                }else{
                    //自定义搜索标签数据
                    tagSortGroupVM.getLableList(type,searchKey);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 确定选择
     */
    private void sureBtn() {
        // The whole list goes to the view model, which works out the selection from each bean's
        // check flag.
        rlRightSure.setOnClickListener(v -> tagSortGroupVM.sureClickResultHandleData(this,lebelGroupData));
    }


    private void closeSearch() {
        rlClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The text is not trimmed, so whitespace-only input is cleared too.
                String inputResult  = etInputSearch.getText().toString();
                // Skipping an already empty field avoids a redundant setText and the reload it
                // would trigger.
                if(!TextUtils.isEmpty(inputResult)){//删除输入数据
                    etInputSearch.setText("");
                }
            }
        });
    }

    /**
     * 标签选择
     */
    private void choiceEvent() {
           // The check flag is flipped on the bean before the inner adapter is asked to redraw, so
           // the data changes even when that adapter is missing.
           tagSortOutSideLabelGroupAdapter.setOnClickTagListener((view, position, bean) -> {
               //切换选中状态
               if(bean.isCheck()){
                   bean.setCheck(false);
               }else{
                   bean.setCheck(true);
               }
               TagSortInSideGroupAdapter tagSortInSideAdapter = tagSortOutSideLabelGroupAdapter.getTagSortInSideAdapter();
               // With no inner adapter the new flag stays on the bean but the view is not updated.
               if(tagSortInSideAdapter == null){
                   return;
               }
             //点击改变选中状态
             tagSortInSideAdapter.changeCheck(this,view,bean);
          });
    }

    /**
     * 跳转到更多标签
     */
    private void toMoreEvent() {
        tagSortOutSideLabelGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
               // Only clicks on this child view open more tags; the adapter position and the
               // shared list go to the view model.
               if (view.getId() == R.id.l5q) {
                    tagSortGroupVM.clickToMoreTags(this,position,lebelGroupData);
               }
        });
    }
    /**
     * 更多标签选择后回调页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are passed to the base class only; a null data intent
        // leaves the list unchanged.
        if(requestCode == 1002){
            if(data == null){
                return;
            }
            tagSortGroupVM.onActivityResultHandleData(data,lebelGroupData);
            // The whole adapter is refreshed because the view model may have changed any bean in
            // the shared list.
            tagSortOutSideLabelGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void processClick(View view) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 获取标签集合数据
     */
    private void callBackGetLableGroupData() {
        //获取标签分组数据
        tagSortGroupVM.getmOutSideLableGroupBean().observe(this, homeMessageClassifyBeanLiveDataResult -> {
            hidePageLoading();
            // A successful result with null data shows the empty placeholder, while a failure
            // shows the message carried by the result.
            boolean flag = homeMessageClassifyBeanLiveDataResult.isSuccess();
            if(flag){
                OutSideLableGroupBean data = homeMessageClassifyBeanLiveDataResult.getData();
                if(data != null){
                    //字母分组
                    List<OutSideIndexListLableLetterBean> outSideIndexListLableLetterBeans = IndexStringUtil.groupByLetter(data);
                    //每次获取数据都先判断参数是否有已选中的,更新颜色
                    tagSortGroupVM.handleIfContainsChoiceData(lebelGroupData,outSideIndexListLableLetterBeans,ids);
                    // The grouped entries are appended after the view model has had the current
                    // list, the new entries and ids to set their checked state.
                    lebelGroupData.addAll(outSideIndexListLableLetterBeans);
                    tagSortOutSideLabelGroupAdapter.notifyDataSetChanged();
                }else{
                    //数据为空,显示空的占位图
                    showPageEmpty(getResources().getString(R.string.jh));
                }
            }else{
                //错误类型,提示
                showPageError(homeMessageClassifyBeanLiveDataResult.getMsg());
            }
        });


        //获取搜索数据
        tagSortGroupVM.mOutSideLableList.observe(this, new LiveDataObserver<OutSideLableGroupBean>() {
            @Override
            public void onSuccess(OutSideLableGroupBean outSideLableGroupBean) {
                hidePageLoading();
                List<OutSideIndexListLableLetterBean> outSideIndexListLableLetterBeans = IndexStringUtil.groupByLetter(outSideLableGroupBean);
                // Emptiness is judged on the letter-grouped list, so a result that groups to
                // nothing also shows the empty placeholder.
                if(outSideIndexListLableLetterBeans == null || outSideIndexListLableLetterBeans.size() == 0){
                    showPageEmpty(getResources().getString(R.string.jh));
                }else{
                    hidePageLoading();
                    tagSortGroupVM.handleIfContainsChoiceData(lebelGroupData,outSideIndexListLableLetterBeans,ids);
                    lebelGroupData.addAll(outSideIndexListLableLetterBeans);
                    tagSortOutSideLabelGroupAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                // Unlike the group-list path, a search failure shows a fixed string resource
                // rather than the message it receives.
                showPageError(getResources().getString(R.string.jj));
            }
        });

    }
}
