/*
 * Defines the Guarani entry as a singleton Language that reports code "gn", a display name
 * containing escaped characters, and a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class GuaraniLanguage extends Language {
    /**
     * Shared instance; with the constructor private, other code obtains the language through this
     * field.
     */
    public static final GuaraniLanguage instance = new GuaraniLanguage();
    public static final String code = "gn";
    public static final String displayName = "Ava\u00f1e'\u1ebd";
    public static final int flag = CountryFlags.flag_paraguay;

    private GuaraniLanguage() {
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
        if (!(o instanceof GuaraniLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, matching equals, which compares by type only.
     */
    @Override
    public final int hashCode() {
        return -453474131;
    }

    @Override
    public final String toString() {
        return "GUARANI";
    }
}
