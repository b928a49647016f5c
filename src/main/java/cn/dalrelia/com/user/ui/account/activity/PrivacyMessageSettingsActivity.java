/*
 * Builds a tabbed pager of collection-list fragments for one user, reached through the router path
 * on the class. getIntentData stores the "type" and "userId" extras, and initView reads them to
 * decide which tabs to create. initView relies on getIntentData having run first: otherwise type
 * stays 0 and the second tab set is built for userId 0. Each tab is a UserCollectionFrament
 * created with a numeric list kind and the user id.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.common.base.BaseFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.account.fragment.UserCollectionFrament;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

@Route(path = "/USER/UserCollectionList")
public class PrivacyMessageSettingsActivity extends SystemBarActivity{

  private SlidingTabLayout tabLayout;
  private ViewPager vp_collection;
  /**
   * titles and fragments are parallel lists: the title at index i labels the fragment at index i,
   * so the two lists must always grow together.
   */
  private ArrayList<String> titles = new ArrayList<>();
  private ArrayList<Fragment> fragments = new ArrayList<>();
  int type;
  long userId;
  CommonTitleBar bar;
  @Override
  public int getLayoutId() {
      return R.layout.kee;
  }

  @Override
  protected void initView() {
    tabLayout = findViewById(R.id.wkp);
    vp_collection = findViewById(R.id.wk0);
     bar = (CommonTitleBar)findView(R.id.l5);
    // type 1 builds three tabs with list kinds 1, 2 and 3. Any other value builds two tabs with
    // kinds 4 and 5 and sets a different bar title. For example, type 2 gives kinds 4 and 5.
    if (type == 1) {
      titles.add("头条");
      fragments.add(UserCollectionFrament.newInstance(1, userId));
      titles.add("贴子");
      fragments.add(UserCollectionFrament.newInstance(2, userId));
      titles.add("微视频");
      fragments.add(UserCollectionFrament.newInstance(3, userId));
      bar.setCenterTitle("我的收藏");
    } else {
      titles.add("头条");
      fragments.add(UserCollectionFrament.newInstance(4, userId));
      titles.add("贴子");
      fragments.add(UserCollectionFrament.newInstance(5, userId));
      bar.setCenterTitle("我的浏览");
    }
    BaseFragmentStateAdapter bfpAdapter = new BaseFragmentStateAdapter(
        getSupportFragmentManager(), fragments);
    // ViewPager raises any limit below 1 to 1, so the page next to the current one is still kept
    // alive.
    vp_collection.setOffscreenPageLimit(0);
    vp_collection.setAdapter(bfpAdapter);
    tabLayout.setViewPager(vp_collection, titles);
    tabLayout.setCurrentTab(0);
    // Only a switch to a different tab vibrates; tapping the tab that is already selected does
    // nothing.
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        VibratorManager.INSTANCE.vibrate();
      }

      @Override
      public void onTabReselect(int position) {
      }
    });
      findView(R.id.wkp);
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void processClick(View v) {
  }

  @Override
  protected CommonTitleBar getCommonTitleBar() {
    return bar;
  }

  @Override
  protected void getIntentData() {
    super.getIntentData();
    Intent intent = getIntent();
    // A missing "type" falls back to 1, which gives the three-tab set, and a missing "userId"
    // falls back to 1.
    type = intent.getIntExtra("type", 1);
    userId = intent.getLongExtra("userId", 1);
  }
  @Override
  protected void bindEvent() {
    // The bar's left button closes the screen.
    bar.getLeftImageButton().setOnClickListener(v -> finish());
  }
}
