package I6;

import app.mainflow.event.MainHostFragment;

/**
 * Injects the main flow's host fragment; the fragment component implements it.
 */
public interface EventSource {
    /**
     * The component fills the host fragment's injected members through this method.
     */
    void injectMainHostFragment(MainHostFragment fragment);
}
