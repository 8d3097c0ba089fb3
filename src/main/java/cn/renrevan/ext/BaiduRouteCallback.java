/*
 * Bridges coordinate conversion to ThirdMapRouter.openBaiduMap: GeoconvRequest calls onSuccess on
 * its worker thread with the converted start and destination, which go with the unchanged query to
 * that method; a failed conversion opens nothing.
 */
package cn.renrevan.ext;

import android.content.Context;

import cn.renrevan.commons.geojson.Point;

import java.util.List;

class BaiduRouteCallback implements GeoconvUtil.GeoconvCallback {
    final ThirdMapRouter router;
    final Context context;
    final RenreVanRouteExtQuery query;

    BaiduRouteCallback(ThirdMapRouter router, Context context, RenreVanRouteExtQuery query) {
        this.router = router;
        this.context = context;
        this.query = query;
    }

    @Override
    public void onSuccess(List<Point> coords) {
        router.openBaiduMap(context, coords, query);
    }

    @Override
    public void onFail(String erroinfo) {

    }
}
