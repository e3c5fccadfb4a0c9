package ui.permission;

/**
 * Declares no members; the fragment component is typed as it.
 */
public interface PermissionRequestComponent {
}
