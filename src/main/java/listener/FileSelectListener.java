package listener;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Told that files are to be added to a file list (the pictures or files picked so far, if any).
 */
public interface FileSelectListener {
    void onSelected(List<LocalMedia> medias);
}
