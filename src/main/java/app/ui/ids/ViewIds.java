/*
 * Holds one int id constant set in a static initializer.
 */
package app.ui.ids;

public final class ViewIds {

    public static final int view_tree_lifecycle_owner;

    private ViewIds() {
    }

    static {
        view_tree_lifecycle_owner = 2131363043;
    }
}
