package modules;

/** Holds no state; ModuleProviders.provideNetwork builds the app-wide coroutine scope. */
public final class NetworkModule {}
