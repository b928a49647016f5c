/*
 * Lets the user pick an area code from a list grouped under letter header rows, and returns the
 * choice to the caller. initData builds mCodeList from the sorted entries plus one header per
 * letter, wires the IndexBar to jump to a header, and sets the adapter. Tapping an entry row puts
 * its area code and country name into the result intent and finishes. Jumps go through
 * moveToPosition, which can leave the final alignment to the scroll listener through isMove and
 * mIndex. initData uses views that initView assigns, so initView must run first.
 */
package cn.dalrelia.com.user.ui.areano;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.activity.AccountPhotoActivity;
import cn.dalrelia.com.user.ui.areacode.UserAreaCode;
import cn.dalrelia.com.user.widget.IndexBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryAlbumActivity extends SystemBarActivity {

    private TextView mLetterView;
    private IndexBar mIndexBar;
    private RecyclerView mRvContracts;

    private PopupWindow mPopupWindow;
    private AreaNoAdapter mAdapter;
    /**列表布局管理器**/
    private LinearLayoutManager mManager;
    /**滚动结束后是否还需将目标项置顶**/
    private boolean isMove;
    /**记录目标项位置**/
    private int mIndex;
    /**区号数据列表**/
    private List<UserAreaCode> mEntityList;
    /**
     * Display list holding header rows and entries together in pinyin order; adapter positions
     * index it directly.
     */
    private List<UserAreaCode> mCodeList;

    @Override
    public int getLayoutId() {
        return R.layout.k2t;
    }

    @Override
    protected void initData() {
        mEntityList = new ArrayList<>();
        mCodeList = new ArrayList<>();

        // 获取区号列表
        mEntityList = AreaNoSource.loadAreaCodes(this);
        // Headers are appended first, and sortByPinyin later moves each one in front of its
        // letter's entries; a header named Z sorts before ZHONGGUO because a key that is a prefix
        // of another comes first.
        SortListUtil.addSectionHeaders(mCodeList, mEntityList);

        // 添加区号列表中所有内容
        mCodeList.addAll(mEntityList);
        // 对新添加的内容列表进行排序
        SortListUtil.sortByPinyin(mCodeList);

        // 设置字母索引监听
        mIndexBar.setLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                // 将 mRvContracts 定位到指定位置
                for (int i = 0; i < mCodeList.size(); i++) {
                    // Matches the header row named by the letter; if no row matches, the list
                    // stays where it is.
                    if (letter.equals(mCodeList.get(i).getCountryName())) {
                        // mIndex is set before scrolling because the scroll listener reads it to
                        // finish the alignment.
                        mIndex = i;
                        moveToPosition(i);
                        break;
                    }
                }
            }
        });

        // 初始化 LayoutManager
        mManager = new LinearLayoutManager(this);
        mRvContracts.setLayoutManager(mManager);
        // 滚动结束后再将目标项置顶
        mRvContracts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs once per deferred jump: isMove is cleared before aligning, so the
                // onScrolled call caused by scrollBy does not repeat the work.
                if (isMove) {
                    isMove = false;
                    // 获取要置顶的项在当前屏幕中的位置
                    int n = mIndex - mManager.findFirstVisibleItemPosition();
                    // e.g. mIndex 40 with row 35 first visible gives child 5, and a top of 300 px
                    // scrolls by 300 so that row reaches the top.
                    if (n >= 0 && n < mRvContracts.getChildCount()) {
                        int top = mRvContracts.getChildAt(n).getTop();
                        // 滚动到 目标位置并将其置顶
                        mRvContracts.scrollBy(0, top);
                    }
                }
            }
        });

        // 创建弹出窗口并初始化显示内容
        mPopupWindow = new PopupWindow(getLayoutInflater().inflate(R.layout.kn9, null)
                , 300, 100, true);
        // 点击外部可关闭
        mPopupWindow.setOutsideTouchable(true);

        // 初始化 Adapter，并设置到RecyclerView 中显示
        mAdapter = new AreaNoAdapter(mCodeList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mCodeList directly, since the adapter shows that same list.
                // Header rows carry only a letter and area code 0; they are not in mEntityList and are ignored.
                UserAreaCode areaCode = mCodeList.get(position);
                // contains uses equals, which UserAreaCode does not override, so only the entry
                // instances added from mEntityList pass.
                if (!mEntityList.contains(areaCode)) {
                    return;
                }
                Intent intent = new Intent();
                // The chosen entry travels back under the AccountPhotoActivity key constants.
                intent.putExtra(AccountPhotoActivity.AREA_CODE, areaCode.getAreaCode());
                intent.putExtra(AccountPhotoActivity.AREA_COUNTRY,areaCode.getCountryName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRvContracts.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        mLetterView = (TextView) findViewById(R.id.wsv);
        mIndexBar = (IndexBar) findViewById(R.id.wsf);
        mRvContracts = (RecyclerView) findViewById(R.id.wsg);

        mIndexBar.setLetterView(mLetterView);

        ((CommonTitleBar)findViewById(R.id.l5)).setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * 滚动到目标位置
     *
     * @param n 需要置顶的目标项的位置
     */
    private void moveToPosition(int n) {
        // 获取屏幕中第一项和最后一项的位置用于判断将要置顶项的位置在当前屏幕中的位置
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        // 然后区分情况
        if (n <= firstItem) {    // 当要置顶的项在当前显示的第一个项的前面时
            // Target at or above the first visible row: LinearLayoutManager brings an item from
            // above in at the top, so a plain jump is enough.
            mRvContracts.scrollToPosition(n);
        } else if (n <= lastItem) {    // 当要置顶的项已经在屏幕上显示时
            // Target already visible: its child index is n - firstItem, e.g. first 10 and n 14
            // give child 4, and scrolling by that child's top puts it at the top.
            int top = mRvContracts.getChildAt(n - firstItem).getTop();
            mRvContracts.scrollBy(0, top);
        } else {    // 当要置顶的项在当前显示的最后一项的后面时
            // Target below the screen: the jump brings it in at the bottom, so isMove asks
            // onScrolled to finish lifting it to the top.
            mRvContracts.scrollToPosition(n);
            // 这里这个变量是用在RecyclerView滚动监听里面的
            isMove = true;
        }
    }

    @Override
    protected void processClick(View v) {

    }
}
