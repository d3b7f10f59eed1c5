/*
 * Registers two activity routes in the goodslala group by putting entries into a caller-supplied
 * map. Each map key keeps the mixed-case path, while the path stored inside each RouteMeta is its
 * lowercase form.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lm.suda.home.MainActivity;
import com.lm.suda.wiget.WebViewActivity;

import java.util.Map;

public class ARouter$$Group$$goodsLaLa implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null parameter map: no parameter names are recorded for this route.
    atlas.put("/goodsLaLa/mainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/goodslala/mainactivity", "goodslala", null, -1, -2147483648));
    atlas.put("/goodsLaLa/webViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/goodslala/webviewactivity", "goodslala", new java.util.HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
  }
}
