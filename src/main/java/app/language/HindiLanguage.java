/*
 * Defines the Hindi entry as a singleton Language that reports code "hi", an escaped display name
 * and a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class HindiLanguage extends Language {
    /**
     * Shared instance; it shares its flag id with the Gujarati and Indian English entries.
     */
    public static final HindiLanguage instance = new HindiLanguage();
    public static final String code = "hi";
    public static final String displayName = "\u0939\u093f\u0902\u0926\u0940";
    public static final int flag = CountryFlags.flag_india;

    private HindiLanguage() {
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
        if (!(o instanceof HindiLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, consistent with equals, under which every instance of this class
     * is equal.
     */
    @Override
    public final int hashCode() {
        return 1251501474;
    }

    @Override
    public final String toString() {
        return "HINDI";
    }
}
