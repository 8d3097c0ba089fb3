package listener;

import com.evtevia.tts.bean.RelatedInfoDataBean;

/**
 * Receives related information found for a chat message.
 */
public interface RelatedInfoListener {
    void onRelatedInfo(RelatedInfoDataBean info);
}
