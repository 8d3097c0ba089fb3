package listener;

/**
 * Asked to load the linked data of a trip type.
 */
public interface OnLinkageRequestListener {
    void onLinkageRequest(int tripType);
}
