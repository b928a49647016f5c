/*
 * Copies the "sport_type" intent extra into FriendsListActivity.sport_type when called with that
 * activity as the target.
 */
package cn.dalrelia.com.lqd.ui.g.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FriendsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FriendsListActivity substitute = (FriendsListActivity)target;
    // If the extra is absent, getStringExtra returns null and replaces the "" default. That null
    // then fails the "football" check, so the screen takes the basketball branch.
    substitute.sport_type = substitute.getIntent().getStringExtra("sport_type");
  }
}
