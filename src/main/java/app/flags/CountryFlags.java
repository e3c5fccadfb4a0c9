package app.flags;

/**
 * The same flags under the name that half of the language entries import; the values are
 * resources.CountryFlags' own.
 */
public final class CountryFlags extends resources.CountryFlags {
    /**
     * Private so it is never instantiated; its flags are read statically.
     */
    private CountryFlags() {
    }
}
