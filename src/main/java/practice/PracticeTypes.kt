package practice

import android.view.View

/** The fragment component, as the ad page's injection casts it. */
typealias PracticeDetailStepInjector = PracticeAction

/** What the step pager's generated binder is: it binds a view tree to its binding. */
typealias Binder<T> = (View) -> T

/** Fails a binding for a view that the layout lacks, naming its resource. */
fun badId(v: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
