/*
 * Continuation for FlowCombiner.combine. On resumption it writes the resumed value into second
 * (not first), sets the sign bit of state, and calls combine again with itself as the
 * continuation.
 */
package coroutines;

public final class CombinerContinuation extends L7.c_2 {
    public FlowCombiner savedCombiner;
    public final FlowCombiner combiner;
    public Object first;
    public Object second;
    public int state;

    public CombinerContinuation(FlowCombiner flowCombiner, J7.e_2 continuation2) {
        super(continuation2);
        this.combiner = flowCombiner;
    }

    @Override
    public final Object l(Object obj) {
        this.second = obj;
        this.state |= Integer.MIN_VALUE;
        return this.combiner.combine(null, this);
    }
}
