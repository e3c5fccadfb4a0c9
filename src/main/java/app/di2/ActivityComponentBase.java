package app.di2;

/**
 * SettingComponent extends this, so it is typed as each listed interface.
 */
public abstract class ActivityComponentBase
    implements ViewEvent, m7.a_2, q7.c_2, s7.a_2 {}
