package app.permission.micro;

/**
 * Declares no members; the fragment component is typed as it.
 */
public interface PermissionComponent {
}
