/*
 * Adapts one held object, target, to many unrelated interfaces: each method casts target to the
 * type its role needs, then forwards to it or reads from it. The roles cover a network cache
 * directory under the app cache, bounds-checked reads from a wrapped byte buffer, conversion of
 * remote native-ad style settings into pixel and colour values, forwarding of ad lifecycle events
 * to an interstitial adapter, reward item fields, iteration over item lists, metadata annotation
 * visiting and a builder whose setters return this. An instance only serves the roles whose cast
 * matches what target holds, and any other role's method throws. The cache file name helper in the
 * companion needs no instance.
 */
package app.wrapper

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.support.v4.media.session.n_2
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.fragment.app.FragmentActivity
import app.ads.NativeStyle
import app.animation.SimpleIterable
import app.annotation.Annotations
import app.collection.EmptyList
import app.constant.Value
import app.descriptor.Built
import app.descriptor.Builder
import app.descriptor.DeclarationContext
import app.descriptor.Owner
import app.descriptor.Visibility
import app.device.Constants
import app.dispatch3.DispatchAdapter
import app.frame.Item
import app.function.BuiltFunction
import app.header.Metadata
import app.header.Reader
import app.key.Key
import app.keyframe.BaseIterator
import app.keyframe.IndexedIterator
import app.keyframe.SimpleIterator
import app.measure.JsonFactory
import app.measure.OutputSwitchMap
import app.names.Descriptor
import app.names.Name
import app.observe.Listener
import app.retry.RetryController
import app.retry.Toggleable
import app.scope.Scope
import app.task.ResultCallback
import app.type.TypeRef
import app.ui.DimensionUtils
import app.util.Converter
import app.visitor.AnnotationVisitor
import app.visitor.ArrayVisitor
import com.applovin.impl.adview.t_2
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.play.core.appupdate.d_2
import com.elnetra.base.config.remote.model.confignativeuidefault.NativeUiModel
import com.vungle.ads.BaseAd
import com.vungle.ads.L_2
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ValueWrapper : AnnotationVisitor, RewardItem, Builder, SimpleIterable, Toggleable,
    MenuPresenter.Callback, L_2, Listener {

    /**
     * The single shared object behind every role; it is never reassigned after construction here,
     * so the constructor used decides which methods can work.
     */
    @JvmField
    var target: Any? = null

    constructor() {
        // With no target, every method that casts target throws, and only the no-op builder and
        // visitor methods stay usable.
        target = null
    }

    constructor(target: Any?) {
        this.target = target
    }

    constructor(data: ByteArray, length: Int) {
        // Reads are big-endian unless setByteOrder changes it, and the limit hides every byte at
        // or past length, so remaining() starts at length rather than data.size.
        target = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN).limit(length)
    }

    fun getNetworkCacheDir(): File {
        // The cache lives under the Context held as owner.value, so target must be a
        // DispatchAdapter wrapping a Context.
        val owner = target as DispatchAdapter
        val dir = File(
            (owner.value as Context).cacheDir,
            "lottie_network_cache"
        )
        // A plain file with the directory's name would make mkdirs fail, so it is removed first.
        if (dir.isFile == true) {
            dir.delete()
        }
        if (dir.exists() == false) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Formats are tried in the order JSON, ZIP, GZIP and the first existing file wins. Only
     * non-temp names are checked, so a file just written by writeToCache, which carries the temp
     * suffix, is not found here.
     */
    fun findCachedFile(cacheKey: String): File? {
        val jsonFile = File(
            getNetworkCacheDir(),
            buildCacheFileName(cacheKey, CacheFormat.JSON, isTempFile = false)
        )
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(
            getNetworkCacheDir(),
            buildCacheFileName(cacheKey, CacheFormat.ZIP, isTempFile = false)
        )
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(
            getNetworkCacheDir(),
            buildCacheFileName(cacheKey, CacheFormat.GZIP, isTempFile = false)
        )
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    @Throws(IOException::class)
    fun writeToCache(cacheKey: String, inputStream: InputStream, format: CacheFormat): File {
        // The file gets the temp name for the given format, and that temp file is what the method
        // returns.
        val file = File(
            getNetworkCacheDir(),
            buildCacheFileName(cacheKey, format, isTempFile = true)
        )
        try {
            val output = file.outputStream()
            try {
                // Copies in 1024-byte chunks until read reports -1 at end of stream; only the
                // bytes actually read in each pass are written.
                val buffer = ByteArray(1024)
                var read: Int
                while (inputStream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            inputStream.close()
        }
        return file
    }

    /**
     * Counts the bytes between position and limit; after the array constructor the position is 0,
     * so this equals the length passed in.
     */
    fun remaining(): Int {
        return (target as ByteBuffer).remaining()
    }

    fun getShort(index: Int): Short {
        val buffer = target as ByteBuffer
        // Returns -1 instead of throwing when fewer than two bytes are left at index. Example:
        // with 10 bytes remaining, index 8 leaves 2 and reads, while index 9 leaves 1 and gives
        // -1.
        if (buffer.remaining() - index < 2) {
            return -1
        }
        return buffer.getShort(index)
    }

    fun getInt(index: Int): Int {
        val buffer = target as ByteBuffer
        // Same guard as getShort but for four bytes: with 10 remaining, index 6 reads and index 7
        // gives -1.
        if (buffer.remaining() - index < 4) {
            return -1
        }
        return buffer.getInt(index)
    }

    /**
     * Changes the order for every later getShort and getInt call on the same buffer.
     */
    fun setByteOrder(byteOrder: ByteOrder) {
        (target as ByteBuffer).order(byteOrder)
    }

    fun onSuccess(value: Any?) {
        (target as ResultCallback).onSuccess(value)
    }

    fun onFailure(error: Exception) {
        (target as ResultCallback).onFailure(error)
    }

    /**
     * Each dimension is converted only when the model provides it; a null stays null through the
     * safe call. Every colour goes through safeColor, and ctaAllCaps passes through unchanged.
     */
    fun buildNativeStyle(model: NativeUiModel): NativeStyle {
        val context = target as Context
        return NativeStyle(
            backgroundColor = model.nativeBgColor.safeColor(),
            cardElevation = model.nativeBgShadowElevation?.dpToPx(context),
            cardCornerRadius = model.nativeBgRadius?.dpToPx(context),
            cardTopLeftCornerRadius = model.nativeCornerTopLeft?.dpToPx(context),
            cardTopRightCornerRadius = model.nativeCornerTopRight?.dpToPx(context),
            cardBottomLeftCornerRadius = model.nativeCornerBottomLeft?.dpToPx(context),
            cardBottomRightCornerRadius = model.nativeCornerBottomRight?.dpToPx(context),
            cardStrokeWidth = model.nativeStrokeWidth?.dpToPx(context),
            cardStrokeColor = model.nativeStrokeColor.safeColor(),
            adChoiceSize = model.nativeIconSize?.dpToPx(context),
            adChoiceCornerRadius = model.nativeIconRadius?.dpToPx(context),
            ctaBackgroundColor = model.nativeCtaBgColor.safeColor(),
            ctaTextColor = model.nativeCtaTextColor.safeColor(),
            ctaMinHeight = model.nativeCtaMinHeight?.dpToPx(context),
            ctaTextSize = model.nativeCtaTextSize?.dpToPx(context),
            ctaCornerRadius = model.nativeCtaRadius?.dpToPx(context),
            ctaStrokeWidth = model.nativeCtaStrokeWidth?.dpToPx(context),
            ctaStrokeColor = model.nativeCtaStrokeColor.safeColor(),
            ctaAllCaps = model.nativeCtaAllCaps,
            primaryTextSize = model.nativePrimaryTextSize?.dpToPx(context),
            primaryTextColor = model.nativePrimaryTextColor.safeColor(),
            bodyTextSize = model.nativeBodyTextSize?.dpToPx(context),
            bodyTextColor = model.nativeBodyTextColor.safeColor(),
            mediaWidth = model.nativeMediaWidth?.dpToPx(context),
            mediaHeight = model.nativeMediaHeight?.dpToPx(context),
            mediaBackgroundColor = model.nativeMediaBgColor.safeColor(),
            mediaCornerRadius = model.nativeMediaRadius?.dpToPx(context),
            mediaTopLeftCornerRadius = model.nativeMediaCornerTopLeft?.dpToPx(context),
            mediaTopRightCornerRadius = model.nativeMediaCornerTopRight?.dpToPx(context),
            mediaBottomLeftCornerRadius = model.nativeMediaCornerBottomLeft?.dpToPx(context),
            mediaBottomRightCornerRadius = model.nativeMediaCornerBottomRight?.dpToPx(context),
            mediaMarginLeft = model.nativeMediaMarginLeft?.dpToPx(context),
            mediaMarginRight = model.nativeMediaMarginRight?.dpToPx(context),
            mediaMarginTop = model.nativeMediaMarginTop?.dpToPx(context),
            mediaMarginBottom = model.nativeMediaMarginBottom?.dpToPx(context),
            adBadgeWidth = model.nativeAdBadgeWidth?.dpToPx(context),
            adBadgeHeight = model.nativeAdBadgeHeight?.dpToPx(context),
            adBadgeBackgroundColor = model.nativeAdBadgeBgColor.safeColor(),
            adBadgeTextColor = model.nativeAdBadgeTextColor.safeColor(),
            adBadgeTextSize = model.nativeAdBadgeTextSize?.dpToPx(context),
            adBadgeCornerRadiusTopLeft = model.nativeAdBadgeCornerTopLeft?.dpToPx(context),
            adBadgeCornerRadiusTopRight = model.nativeAdBadgeCornerTopRight?.dpToPx(context),
            adBadgeCornerRadiusBottomLeft = model.nativeAdBadgeCornerBottomLeft?.dpToPx(context),
            adBadgeCornerRadiusBottomRight = model.nativeAdBadgeCornerBottomRight?.dpToPx(context),
            adBadgeMarginTop = model.nativeAdBadgeMarginTop?.dpToPx(context),
            adBadgeMarginBottom = model.nativeAdBadgeMarginBottom?.dpToPx(context),
            adBadgeMarginRight = model.nativeAdBadgeMarginRight?.dpToPx(context),
            adBadgeMarginLeft = model.nativeAdBadgeMarginLeft?.dpToPx(context),
            containerMarginLeft = model.marginLeft?.dpToPx(context),
            containerMarginRight = model.marginRight?.dpToPx(context),
            containerMarginTop = model.marginTop?.dpToPx(context),
            containerMarginBottom = model.marginBottom?.dpToPx(context)
        )
    }

    // Converts a dp value from the remote config into pixels
    private fun Number.dpToPx(context: Context): Int = DimensionUtils.dpToPx(context, toFloat())

    // Unparsable or missing colours become null
    private fun String?.safeColor(): Int? = try {
        // Accepts standard forms such as "#FF0000"; a null receiver also ends up in the catch, so
        // a missing colour gives null.
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }

    fun setEnabled(isEnabled: Boolean) {
        // Stores isEnabled in the controller's toggle under the controller's own key, so the flag
        // is set for that key.
        val controller = target as RetryController
        controller.toggle.set(controller.key, isEnabled)
    }

    fun flow(input: FragmentActivity): Flow<Any?> {
        return callbackFlow<Any?> {
            awaitClose()
        }.flowOn(Dispatchers.Main)
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        // The menu is reported to the window callback when one exists; with no callback nothing is
        // reported, but true is still returned.
        val callback = (target as AppCompatDelegateImpl).n.callback
        // 108 is the support action bar feature id
        callback?.onMenuOpened(108, subMenu)
        return true
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (target as AppCompatDelegateImpl).z(menu)
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // Each ad event below looks up a listener through k with the adapter and forwards the
        // event to it with that same adapter; when k gives null, the event is dropped.
        val adapter = target as VungleInterstitialAdapter
        VungleInterstitialAdapter.k(adapter)?.onAdLoaded(adapter)
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        // The SDK error is converted and logged before it is forwarded, so the log entry is
        // written even when no listener exists.
        val error = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        (target as VungleInterstitialAdapter).let {
            VungleInterstitialAdapter.k(it)?.onAdFailedToLoad(it, error)
        }
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        // Playback failures are only converted and logged, and no listener is called.
        val error = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }

    override fun onAdStart(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        VungleInterstitialAdapter.k(adapter)?.onAdOpened(adapter)
    }

    override fun onAdImpression(baseAd: BaseAd) {

    }

    override fun onAdEnd(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        VungleInterstitialAdapter.k(adapter)?.onAdClosed(adapter)
    }

    override fun onAdClicked(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        VungleInterstitialAdapter.k(adapter)?.onAdClicked(adapter)
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        VungleInterstitialAdapter.k(adapter)?.onAdLeftApplication(adapter)
    }

    /**
     * Exposes the wrapped reward item's name and amount through the RewardItem interface.
     */
    override fun getType(): String {
        return (target as PAGRewardItem).rewardName
    }

    override fun getAmount(): Int {
        return (target as PAGRewardItem).rewardAmount
    }

    override fun createIterator(): BaseIterator {
        val items = target as ArrayList<*>
        // Reads the first element without a size check, so an empty list throws here. When that
        // first item is itself single, iteration uses IndexedIterator with 1; otherwise it uses
        // SimpleIterator over the whole list.
        if ((items[0] as Item).isSingleItem()) {
            return IndexedIterator(items, 1)
        }
        return SimpleIterator(items)
    }

    override fun isSingleItem(): Boolean {
        val items = target as ArrayList<*>
        // The size check runs first, so an empty list gives false without reading element 0.
        return items.size == 1 && (items[0] as Item).isSingleItem()
    }

    override fun visitEnd() {
    }

    override fun setContext(context: DeclarationContext?): Builder {
        return this
    }

    /**
     * Every setter above and below ignores its argument and returns this, so the result is always
     * the object held in target, unchanged by the chain.
     */
    override fun build(): Built {
        return target as BuiltFunction
    }

    override fun visitAnnotation(name: Name?, classId: Descriptor?): AnnotationVisitor? {
        return null
    }

    override fun setParameters(parameters: List<*>): Builder {
        return this
    }

    override fun setParameterList(parameters: EmptyList): Builder {
        return this
    }

    override fun setKind(kind: Int): Builder {
        t_2.u(kind, "kind")
        return this
    }

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): Builder {
        return this
    }

    override fun setName(name: Name): Builder {
        return this
    }

    override fun keepSource(): Builder {
        return this
    }

    override fun dropOriginal(): Builder {
        return this
    }

    override fun visitClassLiteral(name: Name?, value: Value?) {
    }

    override fun setVisibility(visibility: Visibility): Builder {
        return this
    }

    override fun visitArray(name: Name): ArrayVisitor? {
        // data and filePartClassNames share reader mode 0, strings uses mode 1, and any other
        // array name gets no visitor.
        return when (name.asString()) {
            "data", "filePartClassNames" -> Reader(this, 0)
            "strings" -> Reader(this, 1)
            else -> null
        }
    }

    override fun hideFromCalls(): Builder {
        return this
    }

    override fun setUserDataKey(userDataKey: Key): Builder {
        return this
    }

    override fun hideFromResolution(): Builder {
        return this
    }

    override fun setScope(scope: Scope?): Builder {
        return this
    }

    override fun setOwner(owner: Owner): Builder {
        return this
    }

    override fun setType(type: TypeRef): Builder {
        return this
    }

    override fun visitEnum(name: Name?, enumClass: Descriptor?, entryName: Name?) {
    }

    override fun getItems(): List<*> {
        return target as ArrayList<*>
    }

    override fun visitMetadataValue(name: Name, value: Any?) {
        val key = name.asString()
        val metadata = target as Metadata
        if ("version" == key) {
            // version is stored only when it arrives as an IntArray; any other type leaves the
            // previous value.
            if (value is IntArray) {
                metadata.version = value
            }
        } else if ("multifileClassName" == key) {
            // The safe cast stores null when the value is not a String.
            metadata.multifileClassName = value as? String
        }
    }

    override fun changeSignature(): Builder {
        return this
    }

    /**
     * Only the noOutputDevice key is put on the result; the view argument is not read.
     */
    fun buildOutputStatus(view: View): JSONObject {
        var noOutputDeviceStatus = false
        val result = JsonFactory.create(0, 0, 0, 0)
        val uiModeManager: UiModeManager? = n_2.a
        // Television mode maps to Constants.TELEVISION, while any other mode, or no UiModeManager,
        // maps to 2.
        val deviceType = if (uiModeManager != null &&
            uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        ) {
            Constants.TELEVISION
        } else {
            2
        }
        // The device type goes through the switch table; case 1 marks a device without output
        when (OutputSwitchMap.values[Converter.toOrdinal(deviceType)]) {
            1 -> noOutputDeviceStatus = true
        }
        // If put fails, the error is logged and the object is returned without the key.
        try {
            result.put("noOutputDevice", noOutputDeviceStatus)
        } catch (e: JSONException) {
            d_2.f("Error with setting output device status", e)
        }
        return result
    }

    companion object {

        @JvmStatic
        fun buildCacheFileName(cacheKey: String, format: CacheFormat, isTempFile: Boolean): String {
            // A temp name puts ".temp" in front of the format's extension, so a temp file and its
            // final file differ only by that infix.
            var extension = format.extension
            if (isTempFile) {
                extension = ".temp$extension"
            }
            var name = cacheKey.replace(Regex("\\W+"), "")
            // The limit shrinks as the extension grows. Example: a temp name whose format
            // extension has 5 characters gets a 10-character extension, so the limit is 232.
            val maxLength = 242 - extension.length
            // Names too long for the file system are replaced by their MD5 hex digest
            if (name.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5, the name is cut to the limit instead, so the result still fits.
                    name = name.substring(0, maxLength)
                    return "lottie_cache_$name$extension"
                }
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (byte in bytes) {
                    // Each of the 16 digest bytes becomes two lowercase hex digits, so a hashed
                    // name is always 32 characters whatever the key length.
                    builder.append(String.format("%02x", byte))
                }
                name = builder.toString()
            }
            // Every name, hashed or not, gets the same prefix, so the same key and format always
            // map to the same file.
            return "lottie_cache_$name$extension"
        }
    }
}
