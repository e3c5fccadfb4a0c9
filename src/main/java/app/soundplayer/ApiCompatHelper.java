/*
 * Collects one-line static wrappers around newer Android platform calls. They cover reading a
 * display's rounded corner, assembling a ContentInfo, declaring supported video and HDR formats on
 * an ApplicationMediaCapabilities builder, marking a job expedited, and requesting package
 * checksums. Each method forwards its arguments to the single platform call it wraps, and none
 * checks the device API level.
 */
package app.soundplayer;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.media.ApplicationMediaCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;

import com.google.android.gms.internal.ads.zzatw;
import com.google.android.gms.internal.ads.zzaxv;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ApiCompatHelper {

    /**
     * i is the corner position passed straight to Display.getRoundedCorner. The result is returned
     * as is and is null when the display reports no corner there.
     */
    public static RoundedCorner getRoundedCorner(int i, Display display) {
        RoundedCorner roundedCorner;
        roundedCorner = display.getRoundedCorner(i);
        return roundedCorner;
    }

    /**
     * Starts a ContentInfo.Builder from the clip and its source. The three setters below each
     * change a builder created here before the caller builds it.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        ContentInfo.Builder builder = new ContentInfo.Builder(clip, source);
        return builder;
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
        ApplicationMediaCapabilities.Builder builder = new ApplicationMediaCapabilities.Builder();
        return builder;
    }

    /**
     * Each add method returns what the platform builder call returns, so calls can be chained from
     * newMediaCapabilitiesBuilder.
     */
    public static ApplicationMediaCapabilities.Builder addHevcVideoMimeType(ApplicationMediaCapabilities.Builder builder) {
        ApplicationMediaCapabilities.Builder builder2;
        builder2 = builder.addSupportedVideoMimeType("video/hevc");
        return builder2;
    }

    /**
     * The HDR helpers differ only in the feature string they register.
     */
    public static ApplicationMediaCapabilities.Builder addDolbyVisionHdr(ApplicationMediaCapabilities.Builder builder) {
        ApplicationMediaCapabilities.Builder builder2;
        builder2 = builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
        return builder2;
    }

    public static ApplicationMediaCapabilities.Builder addHdr10Hdr(ApplicationMediaCapabilities.Builder builder) {
        ApplicationMediaCapabilities.Builder builder2;
        builder2 = builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
        return builder2;
    }

    public static ApplicationMediaCapabilities.Builder addHdr10PlusHdr(ApplicationMediaCapabilities.Builder builder) {
        ApplicationMediaCapabilities.Builder builder2;
        builder2 = builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
        return builder2;
    }

    public static ApplicationMediaCapabilities.Builder addHlgHdr(ApplicationMediaCapabilities.Builder builder) {
        ApplicationMediaCapabilities.Builder builder2;
        builder2 = builder.addSupportedHdrType("android.media.feature.hdr.hlg");
        return builder2;
    }

    /**
     * Only the expedited flag is set on the given builder.
     */
    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * Requests checksums for packageName without split APKs. The two overloads differ only in
     * listener type and pass the same required value and trusted installer list through unchanged.
     * The checked exceptions come from the platform call.
     */
    public static void requestChecksumsByAtw(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzatw listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    public static void requestChecksumsByAxv(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzaxv listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

}
