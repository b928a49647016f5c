/*
 * Copies the boolean intent extra "ischangeDailyTask" into the matching field of the target
 * UniversalPreviewTestActivity when the routing library injects its arguments.
 */
package cn.dalrelia.com.user.ui.member.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UniversalPreviewTestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UniversalPreviewTestActivity substitute = (UniversalPreviewTestActivity)target;
    // The field's current value is the default, so a missing extra leaves it as it was.
    substitute.ischangeDailyTask = substitute.getIntent().getBooleanExtra("ischangeDailyTask", substitute.ischangeDailyTask);
  }
}
