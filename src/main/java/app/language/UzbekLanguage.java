/*
 * Defines the Uzbek entry as a singleton Language that reports code "uz", its display name and a
 * flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class UzbekLanguage extends Language {
    /**
     * Shared instance; because the constructor is private, other code refers to this field.
     */
    public static final UzbekLanguage instance = new UzbekLanguage();
    public static final String code = "uz";
    public static final String displayName = "O\u02bbzbek";
    public static final int flag = CountryFlags.flag_uzbekistan;

    private UzbekLanguage() {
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
        if (!(o instanceof UzbekLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, matching equals, which compares objects by type alone.
     */
    @Override
    public final int hashCode() {
        return 1264002195;
    }

    @Override
    public final String toString() {
        return "UZBEK";
    }
}
