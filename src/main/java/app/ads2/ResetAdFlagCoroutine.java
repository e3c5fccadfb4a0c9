package app.ads2;

import app.util2.AppPreferences;

/**
 * Coroutine that sets the stored first-open ad-click flag back to false.
 */
public final class ResetAdFlagCoroutine extends L7.i_2 implements S7.c_2 {

    public final AdSettings owner;

    public ResetAdFlagCoroutine(AdSettings owner, J7.e_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final J7.e_2 i(J7.e_2 continuation, Object obj) {
        return new ResetAdFlagCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body with the unit
        // value.
        return ((ResetAdFlagCoroutine) i((J7.e_2) obj2, (m9.A_2) obj)).l(F7.J_2.a);
    }

    @Override
    public final Object l(Object obj) {
        K7.a_2 coroutineSingletons = K7.a_2.COROUTINE_SUSPENDED;
        Z7.I_2.T(obj);
        AdSettings adSettings = this.owner;
        adSettings.preferences.getClass();
        // Index 20 is the property backing firstOpenAdClicked; the foreground observer reads the
        // same index.
        Z7.v_2 kProperty = AppPreferences.delegatedProperties[20];
        Boolean valueOf = Boolean.valueOf(false);
        // Clears the stored first-open ad-click flag
        adSettings.preferences.firstOpenAdClicked.setValue(adSettings.preferences, kProperty, valueOf);
        return F7.J_2.a;
    }
}
