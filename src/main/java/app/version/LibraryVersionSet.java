/*
 * Builds a user-agent style string from library versions. The description is fixed at construction
 * from the given set; getUserAgent appends whatever the shared registry holds at call time.
 * Entries are cast to LibraryVersion, so both sets must hold only that type.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {

    public final LibraryRegistry libraries;
    public final String description;

    public LibraryVersionSet(Set set, LibraryRegistry registry) {
        this.description = describe(set);
        this.libraries = registry;
    }

    public static String describe(Set set) {
        // Example: entries a/1 and b/2 give "a/1 b/2", in the set's iteration order; an empty set
        // gives an empty string.
        StringBuilder buffer = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            buffer.append(libraryVersion.getLibraryName());
            buffer.append('/');
            buffer.append(libraryVersion.getVersion());
            if (it.hasNext()) {
                buffer.append(' ');
            }
        }
        return buffer.toString();
    }

    public final String getUserAgent() {
        Set registeredSet;
        synchronized (this.libraries.libraries) {
            registeredSet = Collections.unmodifiableSet(this.libraries.libraries);
        }
        // With nothing registered the result is just the description, with no trailing space.
        if (registeredSet.isEmpty()) {
            return this.description;
        }
        // Example: description "a/1" and a registry holding b/2 give "a/1 b/2".
        StringBuilder append = new StringBuilder().append(this.description).append(' ');
        Set unmodifiableSet;
        synchronized (this.libraries.libraries) {
            unmodifiableSet = Collections.unmodifiableSet(this.libraries.libraries);
        }
        return append.append(describe(unmodifiableSet)).toString();
    }
}
