package app.setting;

/**
 * Declares no members; the fragment component is typed as it.
 */
public interface SettingsScreenComponent {
}
