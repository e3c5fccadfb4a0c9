/*
 * Defines the Vietnamese entry as a singleton Language that reports code "vi", a display name with
 * escaped characters and a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class VietnameseLanguage extends Language {
    /**
     * Shared instance; the private constructor leaves this field as the way other code obtains it.
     */
    public static final VietnameseLanguage instance = new VietnameseLanguage();
    public static final String code = "vi";
    public static final String displayName = "Ti\u1ebfng Vi\u1ec7t";
    public static final int flag = CountryFlags.flag_vietnam;

    private VietnameseLanguage() {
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
        if (!(o instanceof VietnameseLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash is consistent with equals, under which every instance of this class is
     * equal.
     */
    @Override
    public final int hashCode() {
        return 302866511;
    }

    @Override
    public final String toString() {
        return "VIETNAMESE";
    }
}
