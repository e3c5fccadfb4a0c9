/*
 * Describes Hong Kong Traditional Chinese as one shared language value: its native display name,
 * the "zh-HK" code and the Hong Kong flag resource id, each returned by an override of the
 * Language base class.
 */
package app.language;

import resources.CountryFlags;

public final class HongKongChineseLanguage extends Language {
    public static final HongKongChineseLanguage INSTANCE = new HongKongChineseLanguage();

    public static final String languageCode = "zh-HK";
    public static final String nativeName = "繁体中文 (香港)";
    public static final int flagResId = CountryFlags.flag_hong_kong;

    private HongKongChineseLanguage() {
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
        // Equality depends on the class alone, so any two HongKongChineseLanguage objects compare
        // equal.
        if (!(obj instanceof HongKongChineseLanguage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed value keeps hashCode consistent with the class-only equals.
        return 2042755637;
    }

    public String toString() {
        return "CHINA_HONGKONG";
    }
}
