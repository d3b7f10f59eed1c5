/*
 * Fills a caller-supplied map with four activity routes in the order group. Each entry pairs a
 * mixed-case key with a RouteMeta holding the target class, the lowercased path, the group name
 * and a map of parameter names. loadInto only adds entries and never clears the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lm.suda.new1.MyFaBuMessActivity;
import com.lm.suda.order.OrderCanceledActivity;
import com.lm.suda.order.OrderDetailActivity;
import com.lm.suda.order.OrderEvaluationActivity;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only route here with two parameter names, while the other three each record just
    // order_id. Its target class comes from another package but is still filed in the order group.
    atlas.put("/order/MyFaBuMessActivity", RouteMeta.build(RouteType.ACTIVITY, MyFaBuMessActivity.class, "/order/myfabumessactivity", "order", new java.util.HashMap<String, Integer>() {{put("hire_id", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/order/evaluationActivity", RouteMeta.build(RouteType.ACTIVITY, OrderEvaluationActivity.class, "/order/evaluationactivity", "order", new java.util.HashMap<String, Integer>() {{put("order_id", 8); }}, -1, -2147483648));
    atlas.put("/order/orderCancelActivity", RouteMeta.build(RouteType.ACTIVITY, OrderCanceledActivity.class, "/order/ordercancelactivity", "order", new java.util.HashMap<String, Integer>() {{put("order_id", 8); }}, -1, -2147483648));
    atlas.put("/order/orderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/orderdetailactivity", "order", new java.util.HashMap<String, Integer>() {{put("order_id", 8); }}, -1, -2147483648));
  }
}
