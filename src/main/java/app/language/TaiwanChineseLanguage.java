/*
 * Describes Taiwan Traditional Chinese as one shared language value: its native display name, the
 * "zh-TW" code and the Taiwan flag resource id, each returned by an override of the Language base
 * class.
 */
package app.language;

import resources.CountryFlags;

public final class TaiwanChineseLanguage extends Language {
    public static final TaiwanChineseLanguage INSTANCE = new TaiwanChineseLanguage();

    public static final String languageCode = "zh-TW";
    public static final String nativeName = "繁体中文 (台灣)";
    public static final int flagResId = CountryFlags.flag_taiwan;

    private TaiwanChineseLanguage() {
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
        // Equality depends on the class alone, so any two TaiwanChineseLanguage objects compare
        // equal.
        if (!(obj instanceof TaiwanChineseLanguage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed value keeps hashCode consistent with the class-only equals.
        return -319900960;
    }

    public String toString() {
        return "CHINA_TAIWAN";
    }
}
