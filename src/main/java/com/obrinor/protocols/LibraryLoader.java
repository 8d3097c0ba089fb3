/*
 * Loads the native library protocol-services through a replaceable loader object. load() delegates
 * to the current loader, which by default calls System.loadLibrary, and setLibraryLoader swaps in
 * another implementation before or between loads.
 */
package com.obrinor.protocols;

import android.util.Log;

public abstract class LibraryLoader {

    public static final String TAG = "LibraryLoader";

    /**
     * 默认加载器对象
     */
    public static final LibraryLoader DEFAULT = new LibraryLoader() {

        @Override
        public void load(final String libraryName) {
            System.loadLibrary(libraryName);
        }

    };

    /**
     * 实际工作的对象
     */
    public static volatile LibraryLoader loader = DEFAULT;

    /**
     * 加载库
     */
    public static void load() {
        try {
            // An UnsatisfiedLinkError is caught and logged at debug level, so load() still returns
            // normally when the library cannot be found or linked.
            loader.load("protocol-services");
        } catch (final UnsatisfiedLinkError e) {
            Log.d(TAG,"library load failed, error message = " + e.getMessage());
        }
    }

    /**
     * 设置加载器
     *
     * @param loader 加载器对象
     */
    public static void setLibraryLoader(final LibraryLoader loader) {
        // Because the field is volatile, the new loader is visible to later load() calls made on
        // other threads.
        LibraryLoader.loader = loader;
    }

    /**
     * 加载指定的动态库
     */
    public abstract void load(String libraryName);

}
