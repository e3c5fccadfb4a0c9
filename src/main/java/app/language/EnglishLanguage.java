/*
 * Defines the plain English entry as a singleton Language with the bare code "en", its display
 * name and a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class EnglishLanguage extends Language {
    /**
     * Shared instance and the first element of the languages list in Language, so it leads any
     * iteration over that list.
     */
    public static final EnglishLanguage instance = new EnglishLanguage();
    public static final String code = "en";
    public static final String displayName = "English";
    public static final int flag = CountryFlags.flag_united_states;

    private EnglishLanguage() {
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
        if (!(o instanceof EnglishLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash is consistent with equals, which accepts any object of this class.
     */
    @Override
    public final int hashCode() {
        return 1871451968;
    }

    @Override
    public final String toString() {
        return "ENGLISH";
    }
}
