package app.di2;

public final class DefaultProvider implements t7.d_2 {
    @Override
    public final Object get() {
        // Every call returns whatever q7.g_2.a() returns; this class keeps no state.
        return q7.g_2.a();
    }
}
