/*
 * Marker interface extending CollectableFlow; FlowUtils.wrap returns any flow of this type
 * unchanged instead of wrapping it.
 */
package coroutines;

public interface SharedFlow extends CollectableFlow {
}
