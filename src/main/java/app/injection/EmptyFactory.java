/*
 * Declares no members; HiltViewModelFactory2 keeps one shared instance of it in a static field.
 */
package app.injection;

public final class EmptyFactory implements o0.b_2
{
}
