/*
 * Continuation whose resume step stores the resumed value, sets the sign bit of state, and then
 * calls r again on the source channel, passing itself as the continuation and returning that
 * call's result.
 */
package coroutines;

public final class ChannelContinuation extends L7.c_2 {
    public A1.a_2 savedChannel;
    public FlowCollector collector;
    public final A1.a_2 channel;
    public Object value;
    public int state;

    public ChannelContinuation(A1.a_2 source, J7.e_2 continuation2) {
        super(continuation2);
        this.channel = source;
    }

    @Override
    public final Object l(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.channel.r(null, this);
    }
}
