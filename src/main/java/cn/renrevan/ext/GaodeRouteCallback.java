/*
 * Receives converted coordinates from GeoconvRequest on its worker thread, logs them under the
 * router's tag and passes them with the query to ThirdMapRouter.openGaodeNavi; failures are only
 * logged.
 */
package cn.renrevan.ext;

import android.content.Context;
import android.util.Log;

import cn.renrevan.commons.geojson.Point;

import java.util.List;

class GaodeRouteCallback implements GeoconvUtil.GeoconvCallback {
    final ThirdMapRouter router;
    final Context context;
    final RenreVanRouteExtQuery query;

    GaodeRouteCallback(ThirdMapRouter router, Context context, RenreVanRouteExtQuery query) {
        this.router = router;
        this.context = context;
        this.query = query;
    }

    @Override
    public void onSuccess(List<Point> coords) {
        Log.i(router.tag, "onSuccess");
        // Expects at least two points; with fewer, get(1) throws, and because GeoconvRequest.run
        // calls onSuccess inside its try block, that exception reaches onFail below.
        Log.i(router.tag, "points 0 lat:" + coords.get(0).latitude() + " lng:" + coords.get(0).longitude());
        Log.i(router.tag, "points 1 lat:" + coords.get(1).latitude() + " lng:" + coords.get(1).longitude());
        router.openGaodeNavi(context, coords, query);
    }

    @Override
    public void onFail(String msg) {
        Log.i(router.tag, "onFail:" + msg);
    }
}
