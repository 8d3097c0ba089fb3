/*
 * Static logging front in which the message-only overloads forward with DEFAULT_TAG, and every
 * tag-taking method and printStackTrace acts only when IS_DEBUG is true. With IS_DEBUG set to
 * false, each call returns without producing output.
 */
package com.luck.picture.lib.tools;

public class PictureLog {
private static final boolean IS_DEBUG =false;
    private static final String DEFAULT_TAG = "PictureLibrary";


    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String msg, Throwable e) {
        e(DEFAULT_TAG, msg, e);
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (IS_DEBUG) {
            // 打印代码可以在这么块添加，这里不作任何处理。
        }
    }

    public static void e(String tag, String msg) {
        if (IS_DEBUG) {
            // 打印代码可以在这么块添加，这里不作任何处理。
        }
    }

    public static void e(String tag, String msg, Throwable e) {
        if (IS_DEBUG) {
            // 打印代码可以在这么块添加，这里不作任何处理。
        }
    }


    public static void printStackTrace(final Throwable e) {
        if (IS_DEBUG) {

        }
    }

}
