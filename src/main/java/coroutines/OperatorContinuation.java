/*
 * Continuation for FlowOperator.transform. On resumption it keeps the result, sets the sign bit of
 * state, and calls transform again with itself, returning that call's value.
 */
package coroutines;

public final class OperatorContinuation extends L7.c_2 {
    public final FlowOperator operator;
    public Object result;
    public int state;

    public OperatorContinuation(FlowOperator flowOperator, J7.e_2 continuation2) {
        super(continuation2);
        this.operator = flowOperator;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.operator.transform(null, this);
    }
}
