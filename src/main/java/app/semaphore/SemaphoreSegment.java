package app.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.sync.SemaphoreKt;

final class SemaphoreSegment
        extends Segment<SemaphoreSegment>
{

    /**
     * The cell count comes from SEGMENT_SIZE, the same value getNumberOfSlots() returns. The two must stay equal.
     */
    private final AtomicReferenceArray acquirers = new AtomicReferenceArray(SemaphoreKt.access$getSEGMENT_SIZE$p());

    public final AtomicReferenceArray getAcquirers() {
        return this.acquirers;
    }

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public int getNumberOfSlots() {
        return SemaphoreKt.access$getSEGMENT_SIZE$p();
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context)
    {
        Object obj = (SemaphoreKt.access$getCANCELLED$p());
        this.getAcquirers().set(index, obj);
        onSlotCleaned();
    }

    @Override
    public String toString() {
        // id is the segment id inherited from Segment.
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
