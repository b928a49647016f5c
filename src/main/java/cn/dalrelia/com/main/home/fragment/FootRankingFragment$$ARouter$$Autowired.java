/*
 * ARouter uses this injector to fill FootRankingFragment's @Autowired field by reading the
 * "sport_type" string from the target's arguments. The target must be a FootRankingFragment with
 * non-null arguments; otherwise the cast or getArguments().getString throws.
 */
package cn.dalrelia.com.main.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FootRankingFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FootRankingFragment substitute = (FootRankingFragment)target;
    substitute.sport_type = substitute.getArguments().getString("sport_type");
  }
}
