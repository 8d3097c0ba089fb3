package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import listener.ResultListener;

/**
 * Only the context constructor, so the inherited callback stays null.
 */
public class FileRenameMode extends BaseRemote {
    /**
     * Static and mutable, so a change affects every instance.
     */
    public static int defaultType = 2;
    private ResultListener callback8;

    private native void f(int type, String o, String path, Class clazz);
    private native void g(int type, String o, String path, Class clazz,boolean flag);

    public FileRenameMode(Context context) {
        super(context);
    }

    public native void i(ResultListener l);

    public native void e(String[] paths, int code);

    public native void h(String path, int code);
}
