/*
 * Describes Catalan as one shared language value: its native display name, the "ca" code and the
 * Spain flag resource id, each returned by an override of the Language base class.
 */
package app.language;

import resources.CountryFlags;

public final class CatalanLanguage extends Language {
    public static final CatalanLanguage INSTANCE = new CatalanLanguage();

    public static final String languageCode = "ca";
    public static final String nativeName = "Català";
    public static final int flagResId = CountryFlags.flag_spain;

    private CatalanLanguage() {
        super(0);
    }

    @Override
    public String getDisplayName() {
        return nativeName;
    }

    @Override
    public int getFlag() {
        return flagResId;
    }

    @Override
    public String getCode() {
        return languageCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on the class alone, so any two CatalanLanguage objects compare equal.
        if (!(obj instanceof CatalanLanguage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed value keeps hashCode consistent with the class-only equals.
        return -264053954;
    }

    public String toString() {
        return "CATALAN";
    }
}
