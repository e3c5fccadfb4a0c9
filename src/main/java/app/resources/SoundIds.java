/*
 * Holds sixteen int identifier constants, running in alphabetical name order from 2131886080 to
 * 2131886095 with a step of one. The eight click_sound fields get their values in the static block
 * rather than at declaration, so they are not compile-time constants and are read at run time.
 */
package app.resources;

public final class SoundIds {
    public static final int applovin_consent_flow_privacy_policy = 2131886080;
    public static final int applovin_consent_flow_terms_of_service_and_privacy_policy = 2131886081;
    public static final int applovin_consent_flow_unified_cmp = 2131886082;
    /**
     * Declared without an initializer, so its value comes from the static block below.
     */
    public static final int click_sound_1;
    public static final int click_sound_2;
    public static final int click_sound_3;
    public static final int click_sound_4;
    public static final int click_sound_5;
    public static final int click_sound_6;
    public static final int click_sound_7;
    public static final int click_sound_8;
    public static final int firebase_common_keep = 2131886091;
    public static final int firebase_crashlytics_keep = 2131886092;
    public static final int omsdk_v1_4_12 = 2131886093;
    public static final int sound = 2131886094;
    public static final int sound_voice_wave = 2131886095;

    static {
        // The click sounds take 2131886083 through 2131886090, one each in name order, which fills
        // the gap between 2131886082 and 2131886091.
        click_sound_1 = 2131886083;
        click_sound_2 = 2131886084;
        click_sound_3 = 2131886085;
        click_sound_4 = 2131886086;
        click_sound_5 = 2131886087;
        click_sound_6 = 2131886088;
        click_sound_7 = 2131886089;
        click_sound_8 = 2131886090;
    }

    /**
     * The private constructor blocks instantiation; only the static fields are meant to be used.
     */
    private SoundIds() {
    }
}
