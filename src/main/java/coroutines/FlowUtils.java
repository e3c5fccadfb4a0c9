package coroutines;

public abstract class FlowUtils {

    public static final ContextPolicy DEFAULT_CONTEXT_POLICY = ContextPolicy.DEFAULT;
    public static final ExecutionPolicy DEFAULT_EXECUTION_POLICY = ExecutionPolicy.DEFAULT;

    /**
     * Wraps the flow with the default policies unless it is already a {@link SharedFlow}
     * or a wrapper using exactly these policies.
     */
    public static final Flow wrap(Flow flow) {
        if (!(flow instanceof SharedFlow)) {
            if (!(flow instanceof FlowWrapper)) {
                return new FlowWrapper(flow, DEFAULT_CONTEXT_POLICY, DEFAULT_EXECUTION_POLICY);
            }

            FlowWrapper flowWrapper = (FlowWrapper) flow;
            // Reuses a wrapper only if both policies are identical to the defaults; otherwise
            // wraps it again.
            return (flowWrapper.contextPolicy == DEFAULT_CONTEXT_POLICY && flowWrapper.executionPolicy == DEFAULT_EXECUTION_POLICY) ? flow : new FlowWrapper(flow, DEFAULT_CONTEXT_POLICY, DEFAULT_EXECUTION_POLICY);
        }
        return flow;
    }
}
