/*
 * Collector that runs a stored two-argument suspend block for each emit, passing it the scope and
 * the continuation. If the block suspends, COROUTINE_SUSPENDED is passed straight up; otherwise
 * the block's own result is dropped and the constant F7.J_2.a is returned.
 */
package coroutines;

public final class LambdaCollector extends AbstractCollector {
    public final L7.i_2 suspendBlock;

    public LambdaCollector(S7.c_2 function2) {
        this.suspendBlock = (L7.i_2) function2;
    }

    @Override
    public final Object emit(q9.t_2 scope, EmitContinuation emitContinuation) {
        F7.J_2 unit;
        Object invoke = ((S7.c_2) this.suspendBlock).invoke(scope, emitContinuation);
        K7.a_2 suspended = K7.a_2.COROUTINE_SUSPENDED;
        if (invoke == suspended) {
            return invoke;
        }
        unit = F7.J_2.a;
        return unit;
    }
}
