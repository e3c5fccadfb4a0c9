package app.di2;

/**
 * ActivityComponent extends this, so it is typed as both listed interfaces.
 */
public abstract class FragmentComponentBase implements p7.h_2, s7.a_2 {}
