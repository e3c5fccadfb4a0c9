/*
 * Defines the Dutch entry as a singleton Language that reports code "nl", its display name and a
 * flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class DutchLanguage extends Language {
    /**
     * Shared instance; with the constructor private, other code uses this field rather than
     * creating its own.
     */
    public static final DutchLanguage instance = new DutchLanguage();
    public static final String code = "nl";
    public static final String displayName = "Nederlands";
    public static final int flag = CountryFlags.flag_netherlands;

    private DutchLanguage() {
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
        if (!(o instanceof DutchLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash agrees with equals, since equality here depends only on the object's type.
     */
    @Override
    public final int hashCode() {
        return 1248170616;
    }

    @Override
    public final String toString() {
        return "DUTCH";
    }
}
