/*
 * Name and version pair, compared by LibraryVersionImpl.equals through these getters.
 */
package app.version;

public abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
