/*
 * Describes Tamil as one shared language value: its native display name, the "ta" code and the
 * India flag resource id, each returned by an override of the Language base class.
 */
package app.language;

import resources.CountryFlags;

public final class TamilLanguage extends Language {

    public static final TamilLanguage INSTANCE = new TamilLanguage();
    public static final String languageCode = "ta";
    public static final String nativeName = "தமிழ்";

    public static final int flagResId = CountryFlags.flag_india;

    private TamilLanguage() {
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
        // Equality depends on the class alone, so any two TamilLanguage objects compare equal.
        if (!(obj instanceof TamilLanguage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed value keeps hashCode consistent with the class-only equals.
        return 1262344595;
    }

    public String toString() {
        return "TAMIL";
    }
}
