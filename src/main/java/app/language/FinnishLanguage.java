/*
 * Defines the Finnish entry as a singleton Language that reports code "fi", its display name and a
 * flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class FinnishLanguage extends Language {
    /**
     * Shared instance; with the constructor private, other code reaches this language only through
     * this field.
     */
    public static final FinnishLanguage instance = new FinnishLanguage();
    public static final String code = "fi";
    public static final String displayName = "Suomalainen";
    public static final int flag = CountryFlags.flag_finland;

    private FinnishLanguage() {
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
        if (!(o instanceof FinnishLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash stays consistent with equals, which compares objects by type only.
     */
    @Override
    public final int hashCode() {
        return -1672633173;
    }

    @Override
    public final String toString() {
        return "FINNISH";
    }
}
