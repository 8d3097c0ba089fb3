// Stand-in for PictureSelector 2.2's EventEntity (com.luck.picture.lib.entity), which the served release
// lacks: what happened (what), the pictures concerned and their position, as one bus event.
package com.luck.picture.lib.entity;

import java.util.ArrayList;
import java.util.List;

public class EventEntity {
    public int what;
    public int position;
    public List<LocalMedia> medias = new ArrayList<>();

    public EventEntity(int what, List<LocalMedia> medias, int position) {
        this.what = what;
        this.medias = medias;
        this.position = position;
    }
}
