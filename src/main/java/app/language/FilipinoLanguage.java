/*
 * Defines the Filipino entry as a singleton Language whose code "fil" has three letters, so codes
 * are not all two characters long.
 */
package app.language;

import resources.CountryFlags;

public final class FilipinoLanguage extends Language {
    /**
     * Shared instance; the private constructor keeps other code from creating another.
     */
    public static final FilipinoLanguage instance = new FilipinoLanguage();
    public static final String code = "fil";
    public static final String displayName = "Wikang Filipino";
    public static final int flag = CountryFlags.flag_philippines;

    private FilipinoLanguage() {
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
        if (!(o instanceof FilipinoLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, consistent with equals, which accepts any instance of this class.
     */
    @Override
    public final int hashCode() {
        return -373697526;
    }

    @Override
    public final String toString() {
        return "FILIPINO";
    }
}
