package callback;

/**
 * Told when the person who holds a pending approval step is tapped in the approval flow.
 */
public interface ApprovalFlowCallback {
    void onTaskOwnerClick(int taskOwnerId, String instanceId, int approveType, String taskOwnerName);
}
