package ui.permission

import android.view.View

/** The fragment component, as the permission screen's injection casts it. */
typealias PermissionFragmentInjector = PermissionRequestComponent

/** Makes a screen's binding from its inflated view. */
typealias Binder<T> = (View) -> T

/** A required view is missing from the layout. */
fun badId(v: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
