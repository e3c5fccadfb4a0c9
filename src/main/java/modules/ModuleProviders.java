/*
 * Holds static provider methods for dependency injection. One hands back the Application from
 * Hilt's application context module, and the other builds the app-wide coroutine scope.
 */
package modules;

import android.app.Application;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ModuleProviders {
    private ModuleProviders() {}

    public static Application provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }

    /** The app-wide scope: a supervisor job on the default dispatcher. */
    public static CoroutineScope provideNetwork(NetworkModule module) {
        // Each call builds a new scope with its own job. Because the job is a supervisor job, a
        // child that fails cancels neither the scope nor its other children.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    }
}
