/*
 * Builds channel-backed flows. channelFlow wraps a two-argument block in a FlowCollectLambda and
 * hands it to createChannelFlow, which constructs a q9.n_2 from that transform and the source
 * flow, with fixed arguments J7.l_2.b, -2 and 1.
 */
package coroutines;

public abstract class FlowKt {

    static {
        r9.a_2.f(16, 1, Integer.MAX_VALUE, "kotlinx.coroutines.flow.defaultConcurrency");
    }

    public static final q9.n_2 channelFlow(Flow flow, S7.c_2 function2) {
        return createChannelFlow(flow, new FlowCollectLambda(function2, null));
    }

    public static final q9.n_2 createChannelFlow(Flow flow, S7.d_2 transform) {
        return new q9.n_2(transform, flow, J7.l_2.b, -2, 1);
    }
}
