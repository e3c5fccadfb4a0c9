/*
 * Defines the Greek entry as a singleton Language that reports code "el", a display name written
 * with escaped characters, and a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class GreekLanguage extends Language {
    /**
     * Shared instance; the private constructor leaves this field as the way to reach the object.
     */
    public static final GreekLanguage instance = new GreekLanguage();
    public static final String code = "el";
    public static final String displayName = "\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac";
    public static final int flag = CountryFlags.flag_greece;

    private GreekLanguage() {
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
        if (!(o instanceof GreekLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps the equals contract, since equals accepts any instance of this class.
     */
    @Override
    public final int hashCode() {
        return 1250837456;
    }

    @Override
    public final String toString() {
        return "GREEK";
    }
}
