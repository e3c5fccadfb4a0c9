/*
 * Describes Thai as one shared language value: its native display name, the "th" code and the
 * Thailand flag resource id, each returned by an override of the Language base class.
 */
package app.language;

import resources.CountryFlags;

public final class ThaiLanguage extends Language {

    public static final ThaiLanguage INSTANCE = new ThaiLanguage();
    public static final String languageCode = "th";
    public static final String nativeName = "ไทย";

    public static final int flagResId = CountryFlags.flag_thailand;

    private ThaiLanguage() {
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
        // Equality depends on the class alone, so any two ThaiLanguage objects compare equal.
        if (!(obj instanceof ThaiLanguage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed value keeps hashCode consistent with the class-only equals.
        return -2037482836;
    }

    public String toString() {
        return "THAI";
    }
}
