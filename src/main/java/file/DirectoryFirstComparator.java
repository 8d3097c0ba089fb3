/*
 * Orders files so that directories sort before regular files; entries of the same kind, or entries
 * that are neither, are ordered by name without regard to case.
 */
package file;

import java.io.File;
import java.util.Comparator;

/**
 * 文件排序，展示文件夹在前，文件在后，不区分大小写
 */
public class DirectoryFirstComparator implements Comparator<File> {

    @Override
    public int compare(File o1, File o2) {
            if (o1 == o2) {
                return 0;
            } else if (o1.isDirectory() && o2.isFile()) {
                return -1;
            } else if (o1.isFile() && o2.isDirectory()) {
                return 1;
            } else {
                // Also reached when neither entry is a directory nor a file, so such entries are
                // ordered by name only.
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
    }
}
