/*
 * Collector slot bound to a ConfigFetchRepository. a claims the slot by setting index to the
 * repository's headIndex, first lowering minCollectorIndex to that value if it is smaller. b frees
 * the slot by resetting index to -1 and clearing owner, then returns the waiters that takeWaiters
 * yields for the index it held.
 */
package coroutines;

public final class SlotTracker extends q9.c_2 {

    public m9.i_2 owner;
    public long index = -1L;

    @Override
    public final boolean a(q9.a_2 flow) {

        ConfigFetchRepository slotTracker = (ConfigFetchRepository) flow;
        // A non-negative index means the slot is already taken, so a second claim returns false
        // without touching the repository; -1 marks a free slot.
        if (this.index >= 0) {
            return false;
        }
        long j = slotTracker.headIndex;
        if (j < slotTracker.minCollectorIndex) {
            slotTracker.minCollectorIndex = j;
        }
        this.index = j;
        return true;
    }

    @Override
    public final J7.e_2[] b(q9.a_2 flow) {

        ConfigFetchRepository slotTracker = (ConfigFetchRepository) flow;

        // The old index is read before the reset, so takeWaiters still receives the position this
        // slot occupied.
        long slotIndex = this.index;
        this.index = -1L;
        this.owner = null;
        return slotTracker.takeWaiters(slotIndex);
    }
}
