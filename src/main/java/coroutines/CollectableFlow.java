/*
 * Marker interface extending Flow with no members of its own; SharedFlow and FlowBridge both build
 * on it.
 */
package coroutines;

public interface CollectableFlow extends Flow {
}
