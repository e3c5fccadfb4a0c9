package G6;

import com.elnetra.featuremain.ui.MainActivity;

/** Injects the main activity; the activity component implements it. */
public interface MainFlowComponent {
    void injectMainActivity(MainActivity activity);
}
