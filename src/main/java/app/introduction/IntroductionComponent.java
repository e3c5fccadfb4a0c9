package app.introduction;

import com.elnetra.featurefirst.introduction.Hilt_IntroductionActivity;

/** Injects the introductionActivity through its generated base; the activity component implements it. */
public interface IntroductionComponent {
    /**
     * Takes the generated base, so any activity extending it fits.
     */
    void injectIntroductionActivity(Hilt_IntroductionActivity<?> activity);
}
