// Stand-in for the map/location SDK's file helper: lists the files under a folder.
package cn.renrevan.commons.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    public static List<File> traverseFile(String path) {
        List<File> out = new ArrayList<>();
        collect(new File(path), out);
        return out;
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) collect(f, out); else out.add(f);
        }
    }
}
