package ui;

import android.text.TextUtils;

import com.daltaza.fkb.saas.android.bean.PicBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util2.JsonUtils;
import toast.ToastUtils2;

/**
 * The pictures of a form's picture component, handed between the screen and its picture row. The
 * component value is the JSON list of the pictures.
 */
public class PicListData implements Serializable {
    private final List<PicBean> pics = new ArrayList<>();

    public List<PicBean> getPics() {
        return pics;
    }

    /**
     * Replaces the pictures with those of a component value; an empty or unreadable value leaves
     * no pictures.
     */
    public void parse(String value) {
        pics.clear();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        List<PicBean> parsed = JsonUtils.fromJsonList(value, PicBean.class);
        if (parsed != null) {
            pics.addAll(parsed);
        }
    }

    public String toValue() {
        return JsonUtils.toJson3(pics);
    }

    /**
     * True when every picture is uploaded (has its address); otherwise tells the user to wait.
     */
    public boolean check() {
        for (PicBean pic : pics) {
            if (TextUtils.isEmpty(pic.getUrl())) {
                ToastUtils2.show("图像正在上传，请耐心等待");
                return false;
            }
        }
        return true;
    }

    /**
     * Adds picked media as pictures still to upload (compressed file preferred).
     */
    public void addLocalMedia(List<LocalMedia> media) {
        if (media == null) {
            return;
        }
        for (LocalMedia m : media) {
            if (m == null) {
                continue;
            }
            PicBean pic = new PicBean();
            pic.setPath(m.getPath());
            pic.setCompressPath(m.getCompressPath());
            String path = m.getPath() == null ? "" : m.getPath();
            pic.setFileName(path.substring(path.lastIndexOf('/') + 1));
            pics.add(pic);
        }
    }

    /**
     * Adds pictures that are already uploaded.
     */
    public void addUrls(List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            PicBean pic = new PicBean();
            pic.setUrl(url);
            pic.setPath(url);
            pics.add(pic);
        }
    }

    public void removePath(String path) {
        Iterator<PicBean> it = pics.iterator();
        while (it.hasNext()) {
            String p = it.next().getPath();
            if (p != null && p.equals(path)) {
                it.remove();
            }
        }
    }
}
