// Stand-in for the map/location SDK's MapView: a plain view that hands out its map object; no map renders here.
package cn.renrevan.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    public interface OnWillStartLoadingMapListener {
        void onWillStartLoadingMap();
    }

    public interface OnDidFinishLoadingStyleListener {
        void onDidFinishLoadingStyle();
    }

    private final RenreVan map = new RenreVan(this);
    private final List<OnWillStartLoadingMapListener> willStart = new ArrayList<>();
    private final List<OnDidFinishLoadingStyleListener> didFinish = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(() -> {
            if (!destroyed && callback != null) callback.onMapReady(map);
        });
    }

    public void addOnWillStartLoadingMapListener(OnWillStartLoadingMapListener l) { willStart.add(l); }
    public void addOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener l) { didFinish.add(l); }

    void notifyWillStartLoadingMap() {
        for (OnWillStartLoadingMapListener l : new ArrayList<>(willStart)) l.onWillStartLoadingMap();
    }

    void notifyDidFinishLoadingStyle() {
        for (OnDidFinishLoadingStyleListener l : new ArrayList<>(didFinish)) l.onDidFinishLoadingStyle();
    }

    public boolean isDestroyed() { return destroyed; }

    public void onCreate(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onLowMemory() {}
    public void onSaveInstanceState(Bundle outState) {}

    public void onDestroy() {
        destroyed = true;
        willStart.clear();
        didFinish.clear();
    }
}
