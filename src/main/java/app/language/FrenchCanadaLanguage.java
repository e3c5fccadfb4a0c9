/*
 * Defines the Canadian French entry as a singleton Language with region-suffixed code "fr-CA", its
 * display name and a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class FrenchCanadaLanguage extends Language {
    /**
     * Shared instance; its flag id is the same one the Canadian English entry returns.
     */
    public static final FrenchCanadaLanguage instance = new FrenchCanadaLanguage();
    public static final String code = "fr-CA";
    public static final String displayName = "Fran\u00e7ais (Canada)";
    public static final int flag = CountryFlags.flag_canada;

    private FrenchCanadaLanguage() {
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
        if (!(o instanceof FrenchCanadaLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, matching equals, under which any instance of this class is equal.
     */
    @Override
    public final int hashCode() {
        return -1980729837;
    }

    @Override
    public final String toString() {
        return "FRENCH_CA";
    }
}
