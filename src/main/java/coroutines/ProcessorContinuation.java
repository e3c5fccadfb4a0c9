/*
 * Continuation for FlowProcessor.transform. On resumption it stores the result, sets the sign bit
 * of state, and re-enters transform with itself as the continuation, returning what that call
 * returns.
 */
package coroutines;

public final class ProcessorContinuation extends L7.c_2 {
    public FlowProcessor savedProcessor;
    public final FlowProcessor processor;
    public Object result;
    public int state;

    public ProcessorContinuation(FlowProcessor flowProcessor, J7.e_2 continuation2) {
        super(continuation2);
        this.processor = flowProcessor;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.processor.transform(null, this);
    }
}
