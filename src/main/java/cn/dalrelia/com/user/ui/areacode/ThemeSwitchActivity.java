/*
 * Shows the sorted area-number list beside an IndexView letter bar and smooth-scrolls to the first
 * row of a tapped letter. initView loads the data once through AreaNoSource, sends the section
 * letters to the index view and passes the wrapped items to AreaCodeAdapter. bindEvent connects
 * index selection to selectedIndex. bindEvent needs indexView and selectedIndex needs mCodeList,
 * and initView assigns both.
 */
package cn.dalrelia.com.user.ui.areacode;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.data.UserAreaNo;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.widget.IndexView;

import java.util.List;

public class ThemeSwitchActivity extends SystemBarActivity {
    //RecyclerView
    private RecyclerView mRecyclerView;
    //查询索引view
    private IndexView indexView;
    //列表数据
    private List<AreaCodeItem> mCodeList;

    @Override
    public int getLayoutId() {
        return R.layout.k29;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.lu2);
        indexView = (IndexView) findViewById(R.id.wao);
        //设置管理器
        LinearLayoutManager manager = new LinearLayoutManagerWithSmoothScroller(this);
        // This manager ignores scrollToPosition, so selectedIndex must move the list with
        // smoothScrollToPosition.
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        List<UserAreaNo> areaNos = AreaNoSource.loadAreaNos(this);

        // Letters and items come from the same sorted list, so every letter has a row whose
        // section letter equals it.
        indexView.setIndexList(AreaNoSource.collectSectionLetters(areaNos));
        mCodeList = AreaNoSource.buildItems(areaNos);
        //设置适配器
        final AreaCodeAdapter adapter = new AreaCodeAdapter(mCodeList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        indexView.setOnSelectedListener(new IndexView.OnSelectedListener() {
            @Override
            public void onSelected(String index) {
                //查询选中位置
                selectedIndex(index);
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * 查询选中内容
     * @param index 选中的字母
     */
    private void selectedIndex(String index) {
        int selectPosition = -1;

        // The first match is the start of that letter's run; if no row matches, selectPosition
        // stays -1 and nothing scrolls.
        for (int i = 0; i < mCodeList.size(); i++) {
            if (mCodeList.get(i).getSectionLetter().equals(index)) {
                selectPosition = i;
                break;
            }
        }

        if (-1 == selectPosition) {
            return;
        }
        //滚动到指定位置
        mRecyclerView.smoothScrollToPosition(selectPosition);
    }
}
