/*
 * Continuation for AbstractCollector.collect. On resumption it stores the result, sets the sign
 * bit of state, and re-enters collect with itself, returning that call's value.
 */
package coroutines;

public final class EmitContinuation extends L7.c_2 {
    public q9.t_2 flow;
    public final AbstractCollector collector;
    public Object result;
    public int state;

    public EmitContinuation(AbstractCollector abstractCollector, J7.e_2 continuation2) {
        super(continuation2);
        this.collector = abstractCollector;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
