/*
 * Carries everything WxShareHelper needs for one WeChat share: image sources, thumbnail, link
 * text, target scene and badge details.
 */
package app.share;

import android.graphics.Bitmap;

public class ShareContent {
    private String imageUrl;
    /**
     * Copied into the request's scene field by every send path in WxShareHelper.
     */
    private int scene;

    private String title ;
    private String description ;

    /**
     * Sent as the image itself only when imagePath is empty.
     */
    private Bitmap bitmap;//分享的图片

    private String url ;//链接

    /**
     * Compressed to PNG as the message thumbnail; in shareWebpage it is used before any loading
     * from imagePath.
     */
    private Bitmap thumbnail ;//缩略图Bitmap

    /**
     * A non-empty path makes share load the image asynchronously and ignore bitmap; shareWebpage
     * uses it as the thumbnail source whenever it is non-null and no thumbnail is set.
     */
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

    /**
     * shareBadge draws these below the title as text lines on the badge image and skips empty
     * values.
     */
    private String repeatTimes;//徽章：获得次数
    private String number;//徽章：编号
    private String networkTime;//徽章：获得时间

    public String getRepeatTimes() {
        return repeatTimes;
    }

    public void setRepeatTimes(String repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNetworkTime() {
        return networkTime;
    }

    public void setNetworkTime(String networkTime) {
        this.networkTime = networkTime;
    }
}
