package app.di2;

import com.elnetra.android.App;

/** Injects the application's fields; the singleton component implements it. */
public interface ViewEvent {
    /**
     * Fills the given application's injected fields.
     */
    void injectApp(App app);
}
