// Stand-in for the file picker library's builder: collects the options and starts the picker screen for a result.
package filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class FilePickerBuilder {
    private Activity activity;
    private int requestCode;
    private final HashMap<String, Object> param = new HashMap<>();

    public FilePickerBuilder from(Activity activity) {
        this.activity = activity;
        return this;
    }

    public FilePickerBuilder requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public FilePickerBuilder maxCount(int maxCount) {
        param.put("maxCount", maxCount);
        return this;
    }

    public FilePickerBuilder initialDirectory(String path) {
        param.put("path", path);
        return this;
    }

    public FilePickerBuilder showHidden(boolean showHidden) {
        param.put("showHidden", showHidden);
        return this;
    }

    public FilePickerBuilder multiSelect(boolean multiSelect) {
        param.put("mutilyMode", multiSelect);
        return this;
    }

    public FilePickerBuilder filterExtensions(String[] extensions) {
        param.put("fileTypes", new ArrayList<>(Arrays.asList(extensions)));
        return this;
    }

    /**
     * The picker answers with the chosen paths under "list".
     */
    public void start() {
        startWithIntent(new Intent());
    }

    /** Starts the picker with the extras of the given intent, which come back with the result. */
    public void startWithIntent(Intent intent) {
        intent.setClassName(activity, "com.leon.lfilepickerlibrary.ui.IFileSelectActivity");
        intent.putExtra("param", param);
        activity.startActivityForResult(intent, requestCode);
    }
}
