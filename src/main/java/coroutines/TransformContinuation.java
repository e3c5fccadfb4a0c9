/*
 * Continuation for FlowTransform.transform. On resumption it stores the result, sets the sign bit
 * of state, and calls transform again with itself, returning that call's value.
 */
package coroutines;

public final class TransformContinuation extends L7.c_2 {
    public o9.p_2 savedState;
    public final FlowTransform transform;
    public Object result;
    public int state;

    public TransformContinuation(FlowTransform flowTransform, L7.c_2 continuation2) {
        super(continuation2);
        this.transform = flowTransform;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.transform.transform(null, this);
    }
}
