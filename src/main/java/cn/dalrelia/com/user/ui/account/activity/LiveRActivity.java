/*
 * Full-screen image viewer. startActivity puts a URL list and a start index into the intent.
 * initView builds a ViewPager with a PhotoListAdapter given the top and bottom layouts. initData
 * then reads the extras and passes them to setData, which loads the adapter and jumps to the
 * index. The close button finishes the screen, and onBeforeCreate turns on the window's fullscreen
 * flag.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.base.user.photopreview.PhotoListAdapter;
import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.SystemBarActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveRActivity extends SystemBarActivity {

    /**
     * URLs read from the "image_list" extra; null when the extra is missing.
     */
    private ArrayList<String> mImageArr;
    private ViewPager mViewPager;
    private PhotoListAdapter mAdapter;
    /**
     * Start page index from the "position" extra; defaults to 0.
     */
    private int position = 0;

    /**
     * @param context   context
     * @param galleryList 显示的url地址
     * @param position 显示的位置
     */
    public static void startActivity(Context context, ArrayList<String> galleryList, int position) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
        Intent intent = new Intent();
        intent.setClass(context, LiveRActivity.class);
        intent.putStringArrayListExtra("image_list", galleryList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.q2;
    }

    @Override
    protected int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    protected void bindEvent() {

    }
    @Override
    protected void processClick(View v) {

    }
    @Override
    protected void initData() {
        // Relies on initView having created mAdapter; otherwise setData ignores the list.
        position = getIntent().getIntExtra("position", 0);
        mImageArr = getIntent().getStringArrayListExtra("image_list");
        setData(mImageArr, position);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initView() {
        LinearLayout topLayout = (LinearLayout) findViewById(R.id.tp);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.t0);
        findViewById(R.id.ti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.t1);
        mAdapter = new PhotoListAdapter(topLayout, bottomLayout);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnClickListener(v -> {
        });
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        //全屏显示
        Window window = getWindow();
        // Passing the same constant as both value and mask turns on only FLAG_FULLSCREEN and
        // leaves the other window flags as they were.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return false;
    }

    //重新赋值 刷新
    public void setData(List<String> dataList, int position) {
        // setData is public, so this check stops a call made before initView from failing; such a
        // call is dropped.
        if (null != mAdapter) {
            mAdapter.setData(dataList);
            // false jumps straight to the page without the smooth scroll animation; for example,
            // position 3 opens on the fourth image.
            mViewPager.setCurrentItem(position, false);
        }
    }
}
