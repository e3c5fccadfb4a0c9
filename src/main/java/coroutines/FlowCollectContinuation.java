/*
 * Continuation that keeps a done flag, collector, channel and buffer in fields across suspensions.
 * On resumption it stores the result, sets the sign bit of state, and re-enters i3.a_2.n with
 * itself as the last argument.
 */
package coroutines;

public final class FlowCollectContinuation extends L7.c_2 {
    public boolean done;
    public FlowCollector collector;
    public o9.q_2 channel;
    public o9.b_2 buffer;
    public Object result;
    public int state;

    public FlowCollectContinuation(J7.e_2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return i3.a_2.n(null, null, false, this);
    }
}
