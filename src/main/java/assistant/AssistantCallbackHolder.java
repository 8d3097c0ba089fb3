package assistant;

import com.evtevia.tts.bean.RelatedInfoDataBean;

import loginhook.LoginCallback;

/**
 * Holds the callbacks the voice assistant calls: open an application (with the recognised value),
 * log in again, or act on the related business info it found. The main screen sets them.
 */
public class AssistantCallbackHolder {
    private static final AssistantCallbackHolder INSTANCE = new AssistantCallbackHolder();
    private ApplyCallback applyCallback;
    private LoginCallback loginCallback;
    private RelatedInfoCallback relatedInfoCallback;

    public static AssistantCallbackHolder getInstance() {
        return INSTANCE;
    }

    public void setApplyCallback(ApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    public ApplyCallback getApplyCallback() {
        return applyCallback;
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public void setRelatedInfoCallback(RelatedInfoCallback relatedInfoCallback) {
        this.relatedInfoCallback = relatedInfoCallback;
    }

    public RelatedInfoCallback getRelatedInfoCallback() {
        return relatedInfoCallback;
    }

    public interface ApplyCallback {
        void onApply(String value);
    }

    public interface RelatedInfoCallback {
        void onRelatedInfo(RelatedInfoDataBean bean);
    }
}
