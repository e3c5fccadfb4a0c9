package G6;

import com.elnetra.featuremain.ui.Hilt_MainActivity;

/** Injects the main activity through its generated base; the activity component implements it. */
public interface MainFlowComponent {
    /**
     * Both wildcards let any parameterisation of the generated main activity base be injected.
     */
    void injectMainActivity(Hilt_MainActivity<?, ?> activity);
}
