/*
 * Defines the Icelandic entry as a singleton Language that reports code "is", its display name and
 * a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class IcelandicLanguage extends Language {
    /**
     * Shared instance; since the constructor is private, other code reaches this language through
     * this field.
     */
    public static final IcelandicLanguage instance = new IcelandicLanguage();
    public static final String code = "is";
    public static final String displayName = "\u00cdslenska";
    public static final int flag = CountryFlags.flag_iceland;

    private IcelandicLanguage() {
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
        if (!(o instanceof IcelandicLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, matching equals, which accepts any instance of this class.
     */
    @Override
    public final int hashCode() {
        return 755537760;
    }

    @Override
    public final String toString() {
        return "ICELANDIC";
    }
}
