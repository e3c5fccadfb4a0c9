/*
 * Implements zzlb by forwarding every call to the wrapped zzdy and returning its result unchanged.
 * Most methods call the same name with the same arguments, but the no-argument getters are
 * shifted: zzf calls zza(), and zzg, zzh, zzi and zzj call zzf, zzg, zzh and zzi. Any renaming on
 * either side must keep this mapping.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzlb;

import java.util.List;
import java.util.Map;

public final class AnalyticsDelegate implements zzlb {
    public final zzdy delegate;

    public AnalyticsDelegate(zzdy delegate) {
        this.delegate = delegate;
    }

    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    public final void zzb(String str) {
        this.delegate.zzb(str);
    }

    public final void zzc(String str) {
        this.delegate.zzc(str);
    }

    /**
     * Goes to the no-argument zza overload, not to zzf.
     */
    public final long zzf() {
        return this.delegate.zza();
    }

    /**
     * From here the getters call the delegate method one letter earlier.
     */
    public final String zzg() {
        return this.delegate.zzf();
    }

    public final String zzh() {
        return this.delegate.zzg();
    }

    public final String zzi() {
        return this.delegate.zzh();
    }

    public final String zzj() {
        return this.delegate.zzi();
    }

    public final Object zza(int i) {
        return this.delegate.zza(i);
    }

    public final void zzb(String str, String str2, Bundle bundle) {
        this.delegate.zzb(str, str2, bundle);
    }

    public final List zza(String str, String str2) {
        return this.delegate.zza(str, str2);
    }

    public final void zzb(zzjl zzjl) {
        this.delegate.zzb(zzjl);
    }

    public final Map zza(String str, String str2, boolean z) {
        return this.delegate.zza(str, str2, z);
    }

    public final void zza(String str, String str2, Bundle bundle) {
        this.delegate.zza(str, str2, bundle);
    }

    /**
     * The timestamp argument is passed through as it is.
     */
    public final void zza(String str, String str2, Bundle bundle, long j) {
        this.delegate.zza(str, str2, bundle, j);
    }

    public final void zza(zzjl zzjl) {
        this.delegate.zza(zzjl);
    }

    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    public final void zza(zzjm zzjm) {
        this.delegate.zza(zzjm);
    }
}
