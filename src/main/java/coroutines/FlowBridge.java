/*
 * Joins CollectableFlow and FlowCollector, so one object can be collected and can also receive
 * emitted values.
 */
package coroutines;

public interface FlowBridge extends CollectableFlow, FlowCollector {
}
