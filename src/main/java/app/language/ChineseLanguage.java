/*
 * Describes Simplified Chinese as one shared language value: its native display name, the "zh"
 * code and the China flag resource id, each returned by an override of the Language base class.
 */
package app.language;

import resources.CountryFlags;

public final class ChineseLanguage extends Language {
    public static final ChineseLanguage INSTANCE = new ChineseLanguage();

    public static final String languageCode = "zh";
    public static final String nativeName = "简体中文";
    public static final int flagResId = CountryFlags.flag_china;

    private ChineseLanguage() {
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
        // Equality depends on the class alone, so any two ChineseLanguage objects compare equal.
        if (!(obj instanceof ChineseLanguage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed value keeps hashCode consistent with the class-only equals.
        return 1246849575;
    }

    public String toString() {
        return "CHINA";
    }
}
