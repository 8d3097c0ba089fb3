package app.model;

/**
 * One file handed to an uploader: its local path.
 */
public class UploadItem {
    private String path;

    public UploadItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
