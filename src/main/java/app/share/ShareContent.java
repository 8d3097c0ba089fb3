package app.share;

import android.graphics.Bitmap;

/**
 * Plain holder for one share request. WxShareHelper picks the message type from which fields are
 * non-null and copies scene into the request unchanged.
 */
public class ShareContent {
    private String imageUrl;
    private int scene;

    private String title ;
    private String description ;

    /**
     * Sent as the image itself only when imageUrl is empty.
     */
    private Bitmap bitmap;//分享的图片

    private String url ;//链接

    private Bitmap thumbnail ;//缩略图Bitmap

    private String imagePath ;//图片path

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getScene() {
        return scene;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
