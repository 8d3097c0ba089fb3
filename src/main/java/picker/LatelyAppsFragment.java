package picker;

import android.os.Environment;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.List;

import file.FileUtils;

/**
 * The file picker's common-apps page: starts at the folders where the messaging apps keep the
 * files they receive (WeiXin and email in the downloads folder) and then works as the
 * phone-storage page does.
 */
public class LatelyAppsFragment extends InnerStorageFragment {

    public static LatelyAppsFragment newInstance(Serializable param) {
        return withParam(new LatelyAppsFragment(), param);
    }

    @Override
    protected List<File> list(String path, FileFilter filter) {
        if (path.equals(rootPath)) {
            return FileUtils.listMessagingFolders(new File(rootPath, Environment.DIRECTORY_DOWNLOADS).getPath(), filter);
        }
        return super.list(path, filter);
    }
}
