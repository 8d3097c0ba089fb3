/*
 * An empty final class with no fields, methods or data.
 */
package com.android.sgcc.flightlib.bean;

public final class PlaceholderBean {
}
