/*
 * Defines the Czech entry as a singleton Language that reports code "cs", its display name and a
 * flag id taken from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class CzechLanguage extends Language {
    /**
     * Shared instance; the private constructor stops other code from making another, so callers
     * refer to this field.
     */
    public static final CzechLanguage instance = new CzechLanguage();
    public static final String code = "cs";
    public static final String displayName = "\u010ce\u0161tina";
    public static final int flag = CountryFlags.flag_czech_republic;

    private CzechLanguage() {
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
        if (!(o instanceof CzechLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash stays consistent with equals, which treats every object of this type as
     * equal.
     */
    @Override
    public final int hashCode() {
        return 1247381635;
    }

    @Override
    public final String toString() {
        return "CZECH";
    }
}
