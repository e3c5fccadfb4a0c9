/*
 * Defines the French entry as a singleton Language that reports code "fr", its display name and a
 * flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class FrenchLanguage extends Language {
    /**
     * Shared instance; the private constructor keeps this as the object other code uses.
     */
    public static final FrenchLanguage instance = new FrenchLanguage();
    public static final String code = "fr";
    public static final String displayName = "Fran\u00e7ais";
    public static final int flag = CountryFlags.flag_france;

    private FrenchLanguage() {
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
        if (!(o instanceof FrenchLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash agrees with equals, which treats every object of this type as equal.
     */
    @Override
    public final int hashCode() {
        return 92634794;
    }

    @Override
    public final String toString() {
        return "FRENCH";
    }
}
