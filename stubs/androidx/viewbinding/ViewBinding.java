/*
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, served only from
 * Google's Maven repository, which this build cannot reach): the interface that view binding
 * classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
