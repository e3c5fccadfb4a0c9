/*
 * Wraps a delegate L0_2 and forwards both calls to it. After a, it queues a task on the owner's
 * executor. Before b, it rebuilds the config so its attributes carry an A2_2 holding the owner
 * under the C2_2.d key.
 */
package w7;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class B2_2 extends u7.L0_2 {
    public final C2_2 b;
    public final u7.L0_2 a;

    public B2_2(C2_2 owner, u7.L0_2 delegate) {
        this.b = owner;
        this.a = delegate;
    }

    @Override
    public void a(u7.d1_2 resolved) {
        a.a(resolved);
        // The task is queued only after the delegate has handled the value, and it goes to the
        // owner's c.
        b.c.execute(new com.google.firebase.crashlytics.internal.metadata.a_2(this, 10));
    }

    @Override
    public void b(u7.N0_2 config) {
        u7.a_2 klass = C2_2.d;

        u7.b_2 oldAttributes = config.b;
        Object value = oldAttributes.a.get(klass);
        // If the C2_2.d key already maps to a non-null value, the config was wrapped before, so a
        // second wrap fails at once.
        if (value != null) {
            throw new IllegalStateException("RetryingNameResolver can only be used once to wrap a NameResolver");
        }

        u7.M0_2 replaceCallbackBuilder = new u7.M0_2();
        replaceCallbackBuilder.a = config.a;
        replaceCallbackBuilder.b = config.b;
        replaceCallbackBuilder.c = config.c;

        A2_2 contextHolder = new A2_2(b);
        // The holder is put in first, so the copy loop skips any old entry under the same key.
        // IdentityHashMap compares keys by reference, not by equals.
        IdentityHashMap newAttributes = new IdentityHashMap(1);
        newAttributes.put(klass, contextHolder);
        for (Map.Entry entry : (Set<Map.Entry>) oldAttributes.a.entrySet()) {
            if (!newAttributes.containsKey(entry.getKey())) {
                newAttributes.put(entry.getKey(), entry.getValue());
            }
        }
        replaceCallbackBuilder.b = new u7.b_2(newAttributes);

        final u7.N0_2 newConfig = new u7.N0_2(replaceCallbackBuilder.a, replaceCallbackBuilder.b, replaceCallbackBuilder.c);
        a.b(newConfig);
    }
}
