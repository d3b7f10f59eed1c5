/*
 * Copies the "hire_id" and "title" string extras of the launching intent into MyFaBuMessActivity's
 * public fields; an extra that is absent leaves its field null.
 */
package com.lm.suda.new1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyFaBuMessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyFaBuMessActivity substitute = (MyFaBuMessActivity)target;
    substitute.hire_id = substitute.getIntent().getStringExtra("hire_id");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
