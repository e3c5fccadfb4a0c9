/*
 * Defines the Turkish entry as a singleton Language that reports code "tr", its display name and a
 * flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class TurkishLanguage extends Language {
    /**
     * Shared instance; the private constructor keeps this as the object other code uses.
     */
    public static final TurkishLanguage instance = new TurkishLanguage();
    public static final String code = "tr";
    public static final String displayName = "T\u00fcrk (Turkish)";
    public static final int flag = CountryFlags.flag_turkey;

    private TurkishLanguage() {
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
        if (!(o instanceof TurkishLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash stays consistent with equals, which treats any instance of this type as equal.
     */
    @Override
    public final int hashCode() {
        return -1785329004;
    }

    @Override
    public final String toString() {
        return "TURKISH";
    }
}
