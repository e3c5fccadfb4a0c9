/*
 * Receiver interface with a single emit method that takes a value and a continuation, the suspend
 * calling style used throughout this package.
 */
package coroutines;

public interface FlowCollector {
    Object emit(Object obj, J7.e_2 coroutineContinuation);
}
