/*
 * Defines the Danish entry as a singleton Language that reports code "da", its display name and a
 * flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class DanishLanguage extends Language {
    /**
     * Shared instance; the private constructor means this is the only object of the class other
     * code can reach.
     */
    public static final DanishLanguage instance = new DanishLanguage();
    public static final String code = "da";
    public static final String displayName = "Dansk";
    public static final int flag = CountryFlags.flag_denmark;

    private DanishLanguage() {
        super(0);
    }

    @Override // app.language.Language
    public final String getDisplayName() {
        return displayName;
    }

    @Override // app.language.Language
    public final int getFlag() {
        return flag;
    }

    @Override // app.language.Language
    public final String getCode() {
        return code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DanishLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, matching equals, which accepts any instance of this class.
     */
    @Override
    public final int hashCode() {
        return 732772650;
    }

    @Override
    public final String toString() {
        return "DENMARK";
    }
}
