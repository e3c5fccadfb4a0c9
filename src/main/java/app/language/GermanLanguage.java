/*
 * Defines the German entry as a singleton Language that reports code "de", its display name and a
 * flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class GermanLanguage extends Language {
    /**
     * Shared instance; because the constructor is private, other code refers to this field.
     */
    public static final GermanLanguage instance = new GermanLanguage();
    public static final String code = "de";
    public static final String displayName = "Deutsche";
    public static final int flag = CountryFlags.flag_germany;

    private GermanLanguage() {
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
        if (!(o instanceof GermanLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, consistent with equals, which compares by type alone.
     */
    @Override
    public final int hashCode() {
        return 109644438;
    }

    @Override
    public final String toString() {
        return "GERMAN";
    }
}
