/*
 * Base flow interface with a single collect method that takes a FlowCollector and a continuation
 * and returns an Object, which can be COROUTINE_SUSPENDED, as SharedFlowImpl shows.
 */
package coroutines;

public interface Flow {
    Object collect(FlowCollector flowCollector, J7.e_2 coroutineContinuation);
}
