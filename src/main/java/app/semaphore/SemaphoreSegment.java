package app.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import or.e0_2;

final class SemaphoreSegment
        extends e0_2<SemaphoreSegment>
{

    /**
     * The cell count comes from sr.e_2.f(), the same value n() returns. The two must stay equal.
     */
    private final AtomicReferenceArray e = new AtomicReferenceArray(sr.e_2.f());

    public final AtomicReferenceArray r() {
        return this.e;
    }

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public int n() {
        return sr.e_2.f();
    }

    @Override
    public void o(int index, Throwable cause, CoroutineContext context)
    {
        Object obj = (sr.e_2.c());
        this.r().set(index, obj);
        p();
    }

    @Override
    public String toString() {
        // c is the segment id inherited from e0_2.
        return "SemaphoreSegment[id=" + this.c + ", hashCode=" + hashCode() + ']';
    }
}
