/*
 * Continuation for ValueFlow.collect that keeps the collector, state slot, owner, saved flow and
 * saved value in fields across suspensions. On resumption it stores the result, sets the sign bit
 * of state, calls collect on the flow with itself, and then returns COROUTINE_SUSPENDED whatever
 * that call produced.
 */
package coroutines;

import m9.g0_2;

public final class MutableStateFlowContinuation extends L7.c_2 {
    public FlowCollector collector;
    public StateFlowImpl stateFlowImpl;
    public final ValueFlow stateFlow;
    public g0_2 owner;
    public ValueFlow savedStateFlow;
    public Object result;
    public Object savedValue;
    public int state;

    public MutableStateFlowContinuation(ValueFlow valueFlow, J7.e_2 coroutineContinuation) {
        super(coroutineContinuation);
        this.stateFlow = valueFlow;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        this.stateFlow.collect(null, this);
        return K7.a_2.COROUTINE_SUSPENDED;
    }
}
