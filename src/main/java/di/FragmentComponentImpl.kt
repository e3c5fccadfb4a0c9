/*
 * Another name for app.di2.ComponentHolder, the same type and not a subclass.
 */
package di

typealias FragmentComponentImpl = app.di2.ComponentHolder
