package app.callback3;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 照片选择回调
 */
public interface MediaListCallback {
    /**
     * 照片选择完成时回调
     * @param medias 选择的照片列表
     */
    void onMediaListResult(List<LocalMedia> medias);
}
