/*
 * Returns a new two-item list, yes then no, on every call, so callers may change it without
 * affecting others.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 是否选项工具类
 */
public class YesNoOptions {
    public static List<String> getYesNoOptions() {
        List<String> options = new ArrayList<>();
        options.add("是");
        options.add("否");
        return options;
    }
}
