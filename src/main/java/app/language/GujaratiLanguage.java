/*
 * Defines the Gujarati entry as a singleton Language that reports code "gu", an escaped display
 * name and a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class GujaratiLanguage extends Language {
    /**
     * Shared instance; its flag id is also used by the Hindi and Indian English entries, so flags
     * repeat across languages.
     */
    public static final GujaratiLanguage instance = new GujaratiLanguage();
    public static final String code = "gu";
    public static final String displayName = "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0";
    public static final int flag = CountryFlags.flag_india;

    private GujaratiLanguage() {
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
        if (!(o instanceof GujaratiLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash stays consistent with equals, which treats all instances as equal.
     */
    @Override
    public final int hashCode() {
        return -930339303;
    }

    @Override
    public final String toString() {
        return "GUJARATI";
    }
}
