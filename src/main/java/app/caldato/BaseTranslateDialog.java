/*
 * Wires a bottom-sheet dialog fragment into Hilt by hand. A FragmentComponentManager is created
 * lazily on the first generatedComponent call and supplies the component. A context wrapper around
 * the host context is built once, returned by getContext and used to clone the layout inflater.
 * Each onAttach overload runs initContext and then inject, which copies the app preferences
 * instance from the singleton component into the subclass field.
 */
package app.caldato;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.ComponentHolder;
import app.util2.AppPreferences;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseTranslateDialog extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
   public boolean contextInjected;
   public android.content.ContextWrapper componentContext;
   public final Object componentLock = new Object();
   /**
    * Volatile so the unlocked first null check in generatedComponent sees a manager fully
    * published by another thread.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager = null;
   public boolean injected = false;


   @Override
   public final Object generatedComponent() {
      // The outer check skips the lock once the manager exists; the inner one stops two threads
      // that both saw null from creating two managers.
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before any attach both conditions hold and null is returned. When the get-context fix is
      // disabled, the existing wrapper is still returned after the host context is gone.
      if (super.getContext() == null && !contextInjected) {
         return null;
      }
      initContext();
      return componentContext;
   }


   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContext() {
      if (componentContext == null) {
         // Built only once, so a later attach keeps the first host's wrapper, which
         // onAttach(Activity) checks.
         componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }


   // Injects the dialog's dependencies once, from its component.
   public final void inject() {
      if (injected) return;
      injected = true;
      // The cast to TranslateNoConnectionDialog means any other subclass fails here with
      // ClassCastException.
      TranslateNoConnectionDialogInjector injector = (TranslateNoConnectionDialogInjector) generatedComponent();
      ((TranslateNoConnectionDialog) this).viewModelFactory = (AppPreferences) ((ComponentHolder) injector).singletonComponent.appPreferencesProvider.get();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContext();
      inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated by this dialog then see the Hilt wrapper instead of the plain host context.
      return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper contextWrapper = componentContext;
      // On first attach the wrapper is null and the check passes; later it throws
      // IllegalStateException if the wrapper's activity differs.
      boolean sameActivity = contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      // The injected flag turns the second inject call into a no-op.
      inject();
   }

}
