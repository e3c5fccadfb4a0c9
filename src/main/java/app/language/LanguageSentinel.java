/*
 * Holds no state; its int-taking constructor ignores the argument.
 */
package app.language;

public final class LanguageSentinel {
    private LanguageSentinel() {
    }

    public LanguageSentinel(int marker) {
        this();
    }
}
