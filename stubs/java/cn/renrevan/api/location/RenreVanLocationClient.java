// Stand-in for the map/location SDK's location client: reports the platform's last known fix (or error 12 when there is none) to its listener.
package cn.renrevan.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class RenreVanLocationClient {
    public static final String EXT_PROVIDER = "ext";
    public static boolean isBdsCgcs2000;
    public static boolean isExtEnable;
    private static String host;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RenreVanLocationClientOption option = new RenreVanLocationClientOption();
    private RenreVanLocationListener listener;
    private RenreVanLocation lastLocation;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            RenreVanLocation location = locate();
            lastLocation = location;
            RenreVanLocationListener l = listener;
            if (l != null) l.onLocationChanged(location);
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
        }
    };

    public RenreVanLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setHost(String url) {
        host = url;
    }

    public static String getHost() {
        return host;
    }

    public void setLocationOption(RenreVanLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(RenreVanLocationListener listener) {
        this.listener = listener;
    }

    public void removeLocationEngineListener(RenreVanLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public RenreVanLocation getLastKnownLocation() {
        return lastLocation != null ? lastLocation : locate();
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private RenreVanLocation locate() {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                }
            }
        } catch (SecurityException ignored) {
        }
        if (best == null) {
            RenreVanLocation none = new RenreVanLocation("lbs");
            none.setErrorCode(12);
            none.setErrorInfo("no location available");
            return none;
        }
        RenreVanLocation result = new RenreVanLocation(best);
        result.setLocationType(1);
        return result;
    }
}
