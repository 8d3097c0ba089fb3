// Stand-in for Flutter's FlutterFragment: shows an empty view for a cached engine; no Flutter UI renders here.
package io.flutter.embedding.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
    protected static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";

    public static class CachedEngineFragmentBuilder {
        private final String engineId;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public FlutterFragment build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    public FlutterEngine getFlutterEngine() {
        Bundle args = getArguments();
        return args == null ? null : FlutterEngineCache.getInstance().get(args.getString(ARG_CACHED_ENGINE_ID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty frame stands where Flutter's fragment returns its FlutterView.
        return new FrameLayout(inflater.getContext());
    }

    public void onBackPressed() {
        // Finishes the activity at once; Flutter's fragment instead passes the press to the
        // engine, which pops a Dart route.
        if (getActivity() != null) getActivity().finish();
    }

    public void onNewIntent(Intent intent) {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }
}
