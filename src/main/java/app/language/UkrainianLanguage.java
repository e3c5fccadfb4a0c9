/*
 * Defines the Ukrainian entry as a singleton Language that reports code "uk", a display name built
 * from escaped characters, and a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class UkrainianLanguage extends Language {
    /**
     * Shared instance; with the constructor private, code that needs this language uses this
     * field.
     */
    public static final UkrainianLanguage instance = new UkrainianLanguage();
    public static final String code = "uk";
    public static final String displayName = "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439";
    public static final int flag = CountryFlags.flag_ukraine;

    private UkrainianLanguage() {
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
        if (!(o instanceof UkrainianLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, consistent with equals, which compares by type only and so counts
     * every instance as equal.
     */
    @Override
    public final int hashCode() {
        return -1184414905;
    }

    @Override
    public final String toString() {
        return "UKRAINA";
    }
}
