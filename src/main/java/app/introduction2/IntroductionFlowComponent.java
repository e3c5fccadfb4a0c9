package app.introduction2;

import com.elnetra.featurefirst.introductionv2.Hilt_IntroductionV2Activity;

/** Injects the introductionV2Activity through its generated base; the activity component implements it. */
public interface IntroductionFlowComponent {
    /**
     * Takes the generated base, so any activity extending it fits.
     */
    void injectIntroductionV2Activity(Hilt_IntroductionV2Activity<?> activity);
}
