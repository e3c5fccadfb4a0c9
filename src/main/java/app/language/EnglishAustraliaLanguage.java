/*
 * Defines the Australian English entry as a singleton Language whose code "en-AU" carries a region
 * suffix after the base language, plus its display name and flag id.
 */
package app.language;

import resources.CountryFlags;

public final class EnglishAustraliaLanguage extends Language {
    /**
     * Shared instance; the private constructor leaves this field as the way other code obtains the
     * object.
     */
    public static final EnglishAustraliaLanguage instance = new EnglishAustraliaLanguage();
    public static final String code = "en-AU";
    public static final String displayName = "English (Australia)";
    public static final int flag = CountryFlags.flag_australia;

    private EnglishAustraliaLanguage() {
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
        if (!(o instanceof EnglishAustraliaLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, consistent with equals, which treats any instance of this class as
     * equal.
     */
    @Override
    public final int hashCode() {
        return -544797293;
    }

    @Override
    public final String toString() {
        return "ENGLISH_AU";
    }
}
