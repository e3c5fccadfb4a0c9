/*
 * Defines the Canadian English entry as a singleton Language with region-suffixed code "en-CA",
 * its display name and a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class EnglishCanadaLanguage extends Language {
    /**
     * Shared instance; the flag id here is the same one the French Canada entry uses, so a flag
     * alone does not identify a language.
     */
    public static final EnglishCanadaLanguage instance = new EnglishCanadaLanguage();
    public static final String code = "en-CA";
    public static final String displayName = "English (Canada)";
    public static final int flag = CountryFlags.flag_canada;

    private EnglishCanadaLanguage() {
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
        if (!(o instanceof EnglishCanadaLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash stays consistent with equals, which compares by type only.
     */
    @Override
    public final int hashCode() {
        return -544797251;
    }

    @Override
    public final String toString() {
        return "ENGLISH_CA";
    }
}
