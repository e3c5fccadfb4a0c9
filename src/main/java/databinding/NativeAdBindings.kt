/*
 * Gives typed access to the views of the native ad layouts, each found by id under one root view.
 * The constructor classes take views that are already found, and their bind functions look each
 * one up with requireChild, which throws NullPointerException with the id's resource name when the
 * id is absent. The NativeSmall classes look their views up while they are constructed, and their
 * inflate functions inflate a layout into the parent and bind the result. Type aliases let layouts
 * with the same views share one class.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.elnetra.base.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/*
 * The view bindings of the native ad layouts (gnt_*, native_small*): the views that the native ad views
 * look up, under the layouts' ids. Layouts with the same views share one binding class.
 */

internal fun <T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

/** gnt_medium, gnt_medium_media_top/bottom and gnt_medium_cta_top/right/right_top. */
class MediumViewBinding(
    private val rootView: View,
    val adBadge: MaterialTextView,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val cvAdBadge: MaterialCardView,
    val cvMediaView: MaterialCardView,
    val icon: ShapeableImageView,
    val mediaView: MediaView,
    val nativeAdView: NativeAdView,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The nine lookups run in constructor order, and the first id not found throws, so any
         * layout bound here must contain all nine ids, cv_media_view and icon included.
         */
        fun bind(rootView: View) = MediumViewBinding(
            rootView, rootView.requireChild(R.id.ad_badge), rootView.requireChild(R.id.body),
            rootView.requireChild(R.id.cta), rootView.requireChild(R.id.cv_ad_badge),
            rootView.requireChild(R.id.cv_media_view), rootView.requireChild(R.id.icon),
            rootView.requireChild(R.id.media_view), rootView.requireChild(R.id.native_ad_view),
            rootView.requireChild(R.id.primary)
        )
    }
}

/**
 * These aliases are the same class as MediumViewBinding, so one binding from
 * MediumViewBinding.bind can be used under any of these names.
 */
typealias TopViewBinding = MediumViewBinding
typealias BottomViewBinding = MediumViewBinding
typealias NativeMediumCtaTopBinding = MediumViewBinding
typealias NativeMediumCtaRightBinding = MediumViewBinding
typealias NativeMediumCtaRightTopBinding = MediumViewBinding

/** gnt_medium_media_left/right: no icon, the headline under the primary id. */
class LeftViewBinding(
    private val rootView: View,
    val adBadge: MaterialTextView,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val cvAdBadge: MaterialCardView,
    val cvMediaView: MaterialCardView,
    val mediaView: MediaView,
    val nativeAdView: NativeAdView,
    val headline: MaterialTextView
) : ViewBinding {
    /**
     * LeftViewBinding has a constructor but no bind, so whoever builds it finds the eight views
     * and passes them in.
     */
    override fun getRoot(): View = rootView
}

/**
 * RightViewBinding is the same class as LeftViewBinding, not a subclass.
 */
typealias RightViewBinding = LeftViewBinding

/** gnt_full, gnt_full_cta_top/right/right_top: no media card. */
class GntFullCtaRightBinding(
    private val rootView: View,
    val adBadge: MaterialTextView,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val cvAdBadge: MaterialCardView,
    val icon: ShapeableImageView,
    val mediaView: MediaView,
    val nativeAdView: NativeAdView,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Binds eight ids and does not look up cv_media_view, so a layout without a media card
         * still binds; the binding also has no cvMediaView field.
         */
        fun bind(rootView: View) = GntFullCtaRightBinding(
            rootView, rootView.requireChild(R.id.ad_badge), rootView.requireChild(R.id.body),
            rootView.requireChild(R.id.cta), rootView.requireChild(R.id.cv_ad_badge),
            rootView.requireChild(R.id.icon), rootView.requireChild(R.id.media_view),
            rootView.requireChild(R.id.native_ad_view), rootView.requireChild(R.id.primary)
        )
    }
}

/**
 * Same class as GntFullCtaRightBinding, so these layouts need the same eight ids.
 */
typealias GntFullCtaRightTopBinding = GntFullCtaRightBinding
typealias NativeFullBinding = GntFullCtaRightBinding
typealias NativeFullCtaTopBinding = GntFullCtaRightBinding

/** native_small: inflated into its parent. */
open class NativeSmallBinding(private val rootView: View) : ViewBinding {
    /**
     * Property initialisers run in declaration order during construction, so the first absent id
     * throws from the constructor, and subclass properties such as layoutContent are looked up
     * after these seven.
     */
    val icon: ShapeableImageView = rootView.requireChild(R.id.icon)
    val cta: MaterialButton = rootView.requireChild(R.id.cta)
    val primary: MaterialTextView = rootView.requireChild(R.id.primary)
    val body: MaterialTextView = rootView.requireChild(R.id.body)
    val cvAdBadge: MaterialCardView = rootView.requireChild(R.id.cv_ad_badge)
    val adBadge: MaterialTextView = rootView.requireChild(R.id.ad_badge)
    val nativeAdView: NativeAdView = rootView.requireChild(R.id.native_ad_view)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * With a non-null parent, the two-argument LayoutInflater.inflate attaches the layout to
         * parent and returns parent, so rootView and getRoot are the parent itself and each lookup
         * searches the parent's whole subtree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            NativeSmallBinding(inflater.inflate(R.layout.native_small, parent))
    }
}

/**
 * Has the same seven views as NativeSmallBinding; only the inflated layout differs.
 */
class NativeSmallCtaTopBinding(rootView: View) : NativeSmallBinding(rootView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            NativeSmallCtaTopBinding(inflater.inflate(R.layout.native_small_cta_top, parent))
    }
}

class NativeSmallCtaRightBinding(rootView: View) : NativeSmallBinding(rootView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            NativeSmallCtaRightBinding(inflater.inflate(R.layout.native_small_cta_right, parent))
    }
}

/** native_small_icon_left/right: the texts' block is layoutContent. */
class NativeSmallIconLeftBinding(rootView: View) : NativeSmallBinding(rootView) {
    /**
     * Runs after the superclass initialisers, so this lookup happens once the seven shared views
     * have been found.
     */
    val layoutContent: LinearLayoutCompat = rootView.requireChild(R.id.layout_content)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            NativeSmallIconLeftBinding(inflater.inflate(R.layout.native_small_icon_left, parent))
    }
}

class NativeSmallIconRightBinding(rootView: View) : NativeSmallBinding(rootView) {
    /**
     * As in NativeSmallIconLeftBinding, this one extra lookup runs after the seven shared views
     * and throws if layout_content is absent.
     */
    val layoutContent: LinearLayoutCompat = rootView.requireChild(R.id.layout_content)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            NativeSmallIconRightBinding(inflater.inflate(R.layout.native_small_icon_right, parent))
    }
}
