/*
 * Slot whose occupancy is stored in the volatile _state, which is accessed through a reflective
 * field updater. a claims the slot by writing FlowSupport.NONE when _state is null, and returns
 * false if it was already set. b frees it by writing null back and returns the constant q9.b_2.a.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateFlowImpl extends q9.c_2 {

    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl.class, Object.class, "_state");
    private volatile Object _state;

    @Override
    public final boolean a(q9.a_2 flow) {
        ValueFlow valueFlow = (ValueFlow) flow;

        AtomicReferenceFieldUpdater stateUpdater = STATE_UPDATER;

        if (stateUpdater.get(this) != null) {
            return false;
        }
        stateUpdater.set(this, FlowSupport.NONE);
        return true;
    }

    @Override
    public final J7.e_2[] b(q9.a_2 flow) {

        STATE_UPDATER.set(this, null);

        return q9.b_2.a;
    }
}
