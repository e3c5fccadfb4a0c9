/*
 * Holds a mutable hash set of items, which ClosableRegistryHolder reads when it is closed.
 */
package app.injection;

import java.util.HashSet;

public final class CloseableRegistry implements l7.a_2, l7.c_2 {
    public final HashSet items = new HashSet();
}
