package app.di2;

/**
 * ScopedComponent extends this, so it is typed as each listed interface.
 */
public abstract class ScopedComponentBase implements q7.a_2, q7.e_2, s7.a_2 {}
