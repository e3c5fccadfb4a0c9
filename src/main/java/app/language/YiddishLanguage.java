/*
 * Defines a singleton Language that reports code "he", an escaped display name and a flag id, and
 * overrides the text direction to right-to-left instead of using the shared default.
 */
package app.language;

import resources.CountryFlags;

public final class YiddishLanguage extends Language {
    /**
     * Shared instance; with the constructor private, other code uses this field.
     */
    public static final YiddishLanguage instance = new YiddishLanguage();
    public static final String code = "he";
    public static final String displayName = "\u05e2\u05b4\u05d1\u05b0\u05bf\u05e8\u05b4\u05d9\u05ea\u05bc";
    public static final RightToLeft direction = RightToLeft.INSTANCE;
    public static final int flag = CountryFlags.flag_israel;

    private YiddishLanguage() {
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

    /**
     * Returns RightToLeft rather than the default held in Language, so callers that lay out text
     * by direction treat this language as right-to-left.
     */
    @Override // app.language.Language
    public final DirectionBase getDirection() {
        return direction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof YiddishLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, consistent with equals, which treats any instance of this type as
     * equal.
     */
    @Override
    public final int hashCode() {
        return -1999465538;
    }

    @Override
    public final String toString() {
        return "YIDDISH";
    }
}
