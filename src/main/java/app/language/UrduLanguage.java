/*
 * Defines the Urdu entry as a singleton Language that reports code "ur", an escaped display name
 * and a flag id, and, unlike most entries, a right-to-left text direction.
 */
package app.language;

import resources.CountryFlags;

public final class UrduLanguage extends Language {
    /**
     * Shared instance; the private constructor keeps other code from creating another.
     */
    public static final UrduLanguage instance = new UrduLanguage();
    public static final String code = "ur";
    public static final String displayName = "\u0627\u0631\u062f\u0648";
    public static final RightToLeft direction = RightToLeft.INSTANCE;
    public static final int flag = CountryFlags.flag_pakistan;

    private UrduLanguage() {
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

    /**
     * Replaces the shared default from Language, so layout code asking for direction gets
     * RightToLeft here.
     */
    @Override // app.language.Language
    public final DirectionBase getDirection() {
        return direction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UrduLanguage)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash agrees with equals, which accepts any instance of this class.
     */
    @Override
    public final int hashCode() {
        return -2037443330;
    }

    @Override
    public final String toString() {
        return "URDU";
    }
}
