/*
 * Defines the Indian English entry as a singleton Language with region-suffixed code "en-IN", its
 * display name and a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class EnglishIndiaLanguage extends Language {
    /**
     * Shared instance; its flag id is also returned by the Hindi and Gujarati entries, so flags
     * are not unique per language.
     */
    public static final EnglishIndiaLanguage instance = new EnglishIndiaLanguage();
    public static final String code = "en-IN";
    public static final String displayName = "English (India)";
    public static final int flag = CountryFlags.flag_india;

    private EnglishIndiaLanguage() {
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
        if (!(o instanceof EnglishIndiaLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, matching equals, under which every instance of this type is equal.
     */
    @Override
    public final int hashCode() {
        return -544797052;
    }

    @Override
    public final String toString() {
        return "ENGLISH_IN";
    }
}
