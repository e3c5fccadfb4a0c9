/*
 * Holds a lazily shared instance and a raw set that LibraryVersionSet locks on and reads.
 */
package app.version;

import java.util.HashSet;

public final class LibraryRegistry {

    public static volatile LibraryRegistry instance;
    public final HashSet libraries;

    public LibraryRegistry() {
        this.libraries = new HashSet();
    }
}
