/*
 * Accepts a path only when it is a directory; a FileFilter for File.listFiles.
 */
package app.util.storage;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter
        implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
