/*
 * Interface joining SharedFlow and FlowBridge with no members of its own; SharedFlowImpl wraps an
 * instance of it and collects it as a ValueFlow.
 */
package coroutines;

public interface MutableSharedFlow extends SharedFlow, FlowBridge {
}
