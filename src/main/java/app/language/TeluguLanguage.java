/*
 * Describes Telugu as one shared language value: its native display name, the "te" code and the
 * India flag resource id, each returned by an override of the Language base class.
 */
package app.language;

import resources.CountryFlags;

public final class TeluguLanguage extends Language {

    public static final String languageCode = "te";
    public static final String nativeName = "తెలుగు";

    public static final int flagResId = CountryFlags.flag_india;

    public static final TeluguLanguage INSTANCE = new TeluguLanguage();

    private TeluguLanguage() {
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
        // Equality depends on the class alone, so any two TeluguLanguage objects compare equal.
        if (!(obj instanceof TeluguLanguage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed value keeps hashCode consistent with the class-only equals.
        return 481652536;
    }

    public String toString() {
        return "TELUGU";
    }
}
