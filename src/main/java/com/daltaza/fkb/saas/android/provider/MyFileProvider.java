/*
 * Declares an app-specific FileProvider subclass that adds no behaviour of its own.
 */
package com.daltaza.fkb.saas.android.provider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
