/*
 * Wraps a CloseableRegistry so it can be closed through the Closeable interface; close reads the
 * registry's item set and does further work only when that set has at least one element.
 */
package app.injection;

import java.io.Closeable;
import java.util.Iterator;

public final class ClosableRegistryHolder implements Closeable {
    public final CloseableRegistry registry;

    public ClosableRegistryHolder(CloseableRegistry closeableRegistry) {
        this.registry = closeableRegistry;
    }

    @Override
    public final void close() {
        CloseableRegistry registry = this.registry;
        n7.b_2.a();
        Iterator it = registry.items.iterator();
        // With an empty item set, close returns without doing anything else.
        if (it.hasNext()) {
            A.e_2.w(it.next());
            throw null;
        }
    }
}
