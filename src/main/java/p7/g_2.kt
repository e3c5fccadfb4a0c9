/*
 * Builds view models for a ViewModelProvider, choosing the path by the integer a. With 0, it
 * treats b as a component builder, makes an ActivityComponent around the SavedStateHandle taken
 * from the creation extras, and resolves the requested class from a provider map keyed by class
 * name. Any other value treats b as a ComponentActivity and returns the object built from a
 * ScopedComponent and the extras. Checks between providers, assisted factories and creation
 * callbacks make a mismatch throw rather than return a wrong instance.
 */
package p7

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.app.builders.ComponentBuilder
import app.di2.ActivityComponent
import app.di2.ScopedComponent
import app.di2.SettingComponent
import com.google.common.collect.ImmutableMap
import javax.inject.Provider
import coroutines.D_2

class g_2(private val b: Any, private val a: Int) :
    ViewModelProvider.Factory {

    /**
     * The result of the when is cast to T unchecked, so a mismatched type fails only where the
     * caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras) = when (a)
    {
        0 -> {
            val lifecycle = j_2()
            val factory = b as o7.a_2
            // createSavedStateHandle needs the saved-state owner and view model store owner in
            // extras, or it throws.
            val savedStateHandle = extras.createSavedStateHandle()
            val builder = factory as ComponentBuilder
            val component = ActivityComponent(
                builder.settingComponent as SettingComponent,
                builder.scopedComponent as ScopedComponent,
                savedStateHandle
            )
            val entryPoint = k7.a_2.a(component, h_2::class.java) as h_2 as ActivityComponent
            // View models are looked up by their class name.
            val providers = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(17)
            // Each key must equal the Class.name of the view model it provides, or the lookup
            // below misses it.
            providers.put("J6.m", entryPoint.j6mProvider)
            providers.put("J6.s", entryPoint.j6sProvider)
            providers.put("w6.m", entryPoint.w6mProvider)
            providers.put("z6.B", entryPoint.z6BProvider)
            providers.put("y6.z", entryPoint.y6zProvider)
            providers.put("I6.z", entryPoint.i6zProvider)
            providers.put("G6.r", entryPoint.g6rProvider)
            providers.put("L6.p", entryPoint.l6pProvider)
            providers.put("Q6.F", entryPoint.q6FProvider)
            providers.put("P6.x", entryPoint.p6xProvider)
            providers.put("A6.O", entryPoint.a6OProvider)
            providers.put("S6.p", entryPoint.s6pProvider)
            providers.put("R6.n", entryPoint.r6nProvider)
            providers.put("U6.q", entryPoint.u6qProvider)
            providers.put("V6.z", entryPoint.v6zProvider)
            providers.put("T6.d", entryPoint.t6dProvider)
            providers.put("B6.s", entryPoint.b6sProvider)
            // A class outside these 17 keys gives a null provider, which ends in the
            // IllegalStateException below.
            val provider = providers.build()[modelClass.name] as Provider<*>?
            val creationCallback = extras[i_2.d] as ((Any?) -> Any?)?
            k7.a_2.a(component, h_2::class.java) as h_2 as ActivityComponent
            // The assisted-factory map is empty, so every lookup yields null and only the provider
            // branch runs.
            val assistedFactory = ImmutableMap.of<Class<*>, Any>()[modelClass]
            val viewModel: ViewModel
            // Without an assisted factory, a creation callback counts as a conflict, and the class
            // must be in the provider map.
            if (assistedFactory == null) {
                if (creationCallback != null) {
                    throw IllegalStateException("Found creation callback but class " + modelClass.name
                            + " does not have an assisted factory specified in @HiltViewModel.")
                }
                if (provider == null) {
                    throw IllegalStateException("Expected the @HiltViewModel-annotated class "
                            + modelClass.name
                            + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                }
                viewModel = provider.get() as ViewModel
            } else {
                // A class may not appear in both maps, and the assisted path needs a callback to
                // build it.
                if (provider != null) {
                    throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name
                            + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                }
                if (creationCallback == null) {
                    throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name
                            + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                }
                viewModel = creationCallback(assistedFactory) as ViewModel
            }
            // addCloseable closes the given object when the view model is cleared.
            viewModel.addCloseable(f_2(lifecycle))
            viewModel
        }

        else -> {
            val holder = D_2()
            // The holder is given the extras before it is passed on with the scoped component.
            holder.b = extras
            // In this branch b must be a ComponentActivity, or the cast throws ClassCastException.
            val context: Context = b as ComponentActivity
            val settingComponent = (k7.a_2.a(
                n7.a_2.a(context.applicationContext),
                q7.c_2::class.java
            ) as q7.c_2 as SettingComponent).settingComponent
            // The ScopedComponent wraps the setting component reached from the application
            // context.
            val scopedComponent = ScopedComponent(settingComponent)
            q7.d_2(scopedComponent, holder)
        }
    } as T

}
