/*
 * Defines the Estonian entry as a singleton Language that reports code "et", its display name and
 * a flag id from CountryFlags.
 */
package app.language;

import resources.CountryFlags;

public final class EstonianLanguage extends Language {
    /**
     * Shared instance; the private constructor keeps this as the one object of the class other
     * code can obtain.
     */
    public static final EstonianLanguage instance = new EstonianLanguage();
    public static final String code = "et";
    public static final String displayName = "Eesti Keel";
    public static final int flag = CountryFlags.flag_estonia;

    private EstonianLanguage() {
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
        if (!(o instanceof EstonianLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash agrees with equals, which treats every instance of this type as equal.
     */
    @Override
    public final int hashCode() {
        return -1596891295;
    }

    @Override
    public final String toString() {
        return "ESTONIAN";
    }
}
