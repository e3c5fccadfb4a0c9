/*
 * Defines the Croatian entry as a singleton Language that reports code "hr", its display name and
 * a flag id taken from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class CroatianLanguage extends Language {
    /**
     * Shared instance; because the constructor is private, no other code can create a second one.
     */
    public static final CroatianLanguage instance = new CroatianLanguage();
    public static final String code = "hr";
    public static final String displayName = "Hrvatski";
    public static final int flag = CountryFlags.flag_croatia;

    private CroatianLanguage() {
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
        if (!(o instanceof CroatianLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed number, which keeps the equals contract because every instance of this
     * class compares equal by type alone.
     */
    @Override
    public final int hashCode() {
        return -1830944653;
    }

    @Override
    public final String toString() {
        return "CROATIAN";
    }
}
