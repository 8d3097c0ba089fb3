package subscribe;

import listener.RelatedInfoListener;
import listener.ServiceErrorListener;
import listener.SlotListener;

/**
 * Holds the listeners the host app registers for the voice assistant: where related trip
 * information and slot answers go, and who hears of a service error.
 */
public class SubscribeManager {

    private static final SubscribeManager INSTANCE = new SubscribeManager();

    private RelatedInfoListener relatedInfoListener;
    private SlotListener slotListener;
    private ServiceErrorListener serviceErrorListener;

    public static SubscribeManager getInstance() {
        return INSTANCE;
    }

    public RelatedInfoListener getRelatedInfoListener() {
        return relatedInfoListener;
    }

    public void setRelatedInfoListener(RelatedInfoListener relatedInfoListener) {
        this.relatedInfoListener = relatedInfoListener;
    }

    public SlotListener getSlotListener() {
        return slotListener;
    }

    public void setSlotListener(SlotListener slotListener) {
        this.slotListener = slotListener;
    }

    public ServiceErrorListener getServiceErrorListener() {
        return serviceErrorListener;
    }

    public void setServiceErrorListener(ServiceErrorListener serviceErrorListener) {
        this.serviceErrorListener = serviceErrorListener;
    }
}
