/*
 * Read-only view over a MutableSharedFlow. collect hands the collector to the wrapped flow,
 * treated as a ValueFlow, and returns COROUTINE_SUSPENDED. q keeps this instance for a small set
 * of argument pairs and sends every other pair to FlowSupport.fuseFlow.
 */
package coroutines;

public final class SharedFlowImpl implements SharedFlow, Flow, q9.p_2 {
    public final MutableSharedFlow sharedFlow;

    public SharedFlowImpl(MutableSharedFlow mutableSharedFlow) {
        this.sharedFlow = mutableSharedFlow;
    }

    @Override
    public final Flow q(J7.k_2 coroutineContext, int i, int i2) {
        // Returns this only when the first int is 0, 1 or -2 and the second is 2; for example (1,
        // 2) and (-2, 2) keep this, while (3, 2) and (0, 1) are fused.
        return ((i < 0 || i >= 2) && i != -2 || i2 != 2) ? FlowSupport.fuseFlow(this, coroutineContext, i, i2) : this;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, J7.e_2 continuation) {
        ((ValueFlow) this.sharedFlow).collect(flowCollector, continuation);
        K7.a_2 suspended = K7.a_2.COROUTINE_SUSPENDED;
        return suspended;
    }
}
