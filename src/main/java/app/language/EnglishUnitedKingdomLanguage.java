/*
 * Defines the United Kingdom English entry as a singleton Language with region-suffixed code
 * "en-GB", its display name and a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class EnglishUnitedKingdomLanguage extends Language {
    /**
     * Shared instance; because the constructor is private, code that needs this language should
     * use this field instead of constructing one.
     */
    public static final EnglishUnitedKingdomLanguage instance = new EnglishUnitedKingdomLanguage();
    public static final String code = "en-GB";
    public static final String displayName = "English (United Kingdom)";
    public static final int flag = CountryFlags.flag_united_kingdom;

    private EnglishUnitedKingdomLanguage() {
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
        if (!(o instanceof EnglishUnitedKingdomLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, which keeps hashing consistent with equals, since equals compares
     * type alone and every instance passes.
     */
    @Override
    public final int hashCode() {
        return -544797126;
    }

    @Override
    public final String toString() {
        return "ENGLISH_GB";
    }
}
