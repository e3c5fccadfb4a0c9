/*
 * Immutable name and version pair whose equality matches any LibraryVersion with equal name and
 * version, whatever its class. Only the version is null-checked; equals and hashCode dereference
 * libraryName, so callers must pass a non-null name.
 */
package app.version;

public final class LibraryVersionImpl extends LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersionImpl(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    public final String getLibraryName() {
        return this.libraryName;
    }

    public final String getVersion() {
        return this.version;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (!this.libraryName.equals(libraryVersion.getLibraryName()) || !this.version.equals(libraryVersion.getVersion())) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        // Multiplication binds tighter than XOR, so this is ((name hash XOR 1000003) * 1000003)
        // XOR version hash, with the product wrapping in int arithmetic.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    public final String toString() {
        // Example: name "x" and version "1" give "LibraryVersion{libraryName=x, version=1}".
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
