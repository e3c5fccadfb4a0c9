package app.language;

import com.elnetra.featurefirst.changelanguage.Hilt_ChangeLanguageActivity;

/** Injects the changeLanguageActivity through its generated base; the activity component implements it. */
public interface ChangeLanguageComponent {
    /**
     * Takes the generated base, so any activity extending it fits.
     */
    void injectChangeLanguageActivity(Hilt_ChangeLanguageActivity<?> activity);
}
