package app.callback3;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 媒体列表回调
 */
public interface MediaSelectCallback {
    /**
     * 媒体列表更新时回调
     * @param mediaList 媒体列表
     * @param nodeType 节点类型
     */
    void onMediaSelected(List<LocalMedia> mediaList, int nodeType);
}
