/*
 * Defines the Hungarian entry as a singleton Language that reports code "hu", its display name and
 * a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class HungarianLanguage extends Language {
    /**
     * Shared instance; the private constructor keeps other code from making a second object.
     */
    public static final HungarianLanguage instance = new HungarianLanguage();
    public static final String code = "hu";
    public static final String displayName = "Magyar";
    public static final int flag = CountryFlags.flag_hungary;

    private HungarianLanguage() {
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
        if (!(o instanceof HungarianLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash agrees with equals, which compares objects by type alone.
     */
    @Override
    public final int hashCode() {
        return -1171583601;
    }

    @Override
    public final String toString() {
        return "HUNGARIAN";
    }
}
