// Stand-in for the map/location SDK's native library loader: the stand-in SDK has no native library, so loading only logs.
package cn.renrevan.commons;

import android.util.Log;

public class LibraryLoader {
    public static void load() {
        Log.d("LibraryLoader", "no native map SDK library in this build");
    }
}
