package bd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The answers to "is the passenger a staff member": "否" (sent as "1") and "是" (sent as "2").
 */
public class StaffSelectOptions {

    private static final List<String> OPTIONS = Collections.unmodifiableList(Arrays.asList("否", "是"));

    private StaffSelectOptions() {
    }

    public static List<String> getOptions() {
        return OPTIONS;
    }
}
