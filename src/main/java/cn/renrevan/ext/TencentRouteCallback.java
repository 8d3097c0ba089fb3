/*
 * Bridges coordinate conversion to ThirdMapRouter.openTencentMap: GeoconvRequest calls onSuccess
 * on its worker thread with the converted start and destination, which go with the unchanged
 * query; a failed conversion opens nothing, as onFail is empty.
 */
package cn.renrevan.ext;

import android.content.Context;

import cn.renrevan.commons.geojson.Point;

import java.util.List;

class TencentRouteCallback implements GeoconvUtil.GeoconvCallback {
    final ThirdMapRouter router;
    final Context context;
    final RenreVanRouteExtQuery query;

    TencentRouteCallback(ThirdMapRouter router, Context context, RenreVanRouteExtQuery query) {
        this.router = router;
        this.context = context;
        this.query = query;
    }

    @Override
    public void onSuccess(List<Point> coords) {
        router.openTencentMap(context, coords, query);
    }

    @Override
    public void onFail(String erroinfo) {

    }
}
