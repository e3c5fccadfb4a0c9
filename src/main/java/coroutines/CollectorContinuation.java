/*
 * Continuation for Collector.collect. On resumption it keeps the incoming result, marks state, and
 * calls collect again with itself as the continuation, returning whatever that call returns.
 */
package coroutines;

import app.util.Collector;

public final class CollectorContinuation extends L7.c_2 {
    public Collector savedCollector;
    public final Collector collector;
    public Object result;
    public Object savedValue;
    public int state;


    public CollectorContinuation(Collector collector, J7.e_2 continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a state of
        // 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        CollectorContinuation collectFlowDestinationContinuation = this;
        return this.collector.collect(null, collectFlowDestinationContinuation);
    }
}
