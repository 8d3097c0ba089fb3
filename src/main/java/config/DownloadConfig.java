package config;

/**
 * Where the attachment preview offers a download from: the app.download.url setting, empty when
 * none is set (then the preview shows no download button).
 */
public class DownloadConfig {

    private static final DownloadConfig INSTANCE = new DownloadConfig();

    public static DownloadConfig getInstance() {
        return INSTANCE;
    }

    public String getDownloadUrl() {
        return System.getProperty("app.download.url", "");
    }
}
