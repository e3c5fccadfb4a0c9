/*
 * Gives typed access to the placeholder views of the shimmer layouts. Most classes only take views
 * that are already found, but the ShimmerMedium family looks them up while constructed. In that
 * family cta, primary and body go through requireChild and throw when absent, while icon and
 * cvMediaView use findViewById and stay null when a layout lacks them. Its subclasses change only
 * the layout that inflate uses, and type aliases let layouts with the same views share one class.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.elnetra.base.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/*
 * The view bindings of the shimmer layouts (layout_shimmer_*): the placeholder blocks that the shimmer
 * views style. Layouts with the same views share one binding class.
 */

/** layout_shimmer_small, _small_cta_right, _small_cta_top, _full, _full_cta_right, _full_cta_right_top. */
class ShimmerSmallBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val icon: ShapeableImageView,
    val primary: MaterialTextView
) : ViewBinding {
    /**
     * Has no bind or inflate, so the caller finds the four views and passes them to the
     * constructor.
     */
    override fun getRoot(): View = rootView
}

/**
 * All five aliases are ShimmerSmallBinding itself, so each of these layouts has to provide body,
 * cta, icon and primary.
 */
typealias ShimmerSmallCtaRightBinding = ShimmerSmallBinding
typealias ShimmerSmallCtaTopBinding = ShimmerSmallBinding
typealias ShimmerFullBinding = ShimmerSmallBinding
typealias ShimmerFullCtaRightBinding = ShimmerSmallBinding
typealias ShimmerFullCtaRightTopBinding = ShimmerSmallBinding

/** layout_shimmer_small_icon_left/right. */
class ShimmerSmallIconLeftBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val icon: ShapeableImageView,
    val layoutContent: LinearLayoutCompat,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * Same class as ShimmerSmallIconLeftBinding, views included.
 */
typealias ShimmerSmallIconRightBinding = ShimmerSmallIconLeftBinding

/** layout_shimmer_medium_media_top. */
class ShimmerMediumMediaTopBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val cvMediaView: MaterialCardView,
    val icon: ShapeableImageView,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** layout_shimmer_medium_media_right: no icon. */
class ShimmerMediumMediaRightBinding(
    private val rootView: View,
    val body: MaterialTextView,
    val cta: MaterialButton,
    val cvMediaView: MaterialCardView,
    val primary: MaterialTextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** layout_shimmer_banner_anchored: plain blocks. */
class ShimmerBannerAnchoredBinding(
    private val rootView: View,
    val viewBody: View,
    val viewIcon: View,
    val viewPrimary: View
) : ViewBinding {
    /**
     * The three blocks are typed as plain View, so a caller gets only View methods without
     * casting.
     */
    override fun getRoot(): View = rootView
}

/**
 * layout_shimmer_medium and its variants, inflated into their parent; media_left has no icon and
 * full_cta_top no media card.
 */
open class ShimmerMediumBinding(private val rootView: View) : ViewBinding {
    /**
     * findViewById returns null when no view has the id, so icon is null for a layout without an
     * icon and each use needs a null check.
     */
    val icon: ShapeableImageView? = rootView.findViewById(R.id.icon)
    /**
     * These three use requireChild and throw NullPointerException from the constructor when a
     * layout lacks cta, primary or body.
     */
    val cta: MaterialButton = rootView.requireChild(R.id.cta)
    val primary: MaterialTextView = rootView.requireChild(R.id.primary)
    val body: MaterialTextView = rootView.requireChild(R.id.body)
    /**
     * Nullable for the same reason as icon: it is null when the layout has no cv_media_view.
     */
    val cvMediaView: MaterialCardView? = rootView.findViewById(R.id.cv_media_view)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The two-argument inflate attaches the layout to parent and returns parent, so rootView
         * is the parent and the lookups search everything under it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ShimmerMediumBinding(inflater.inflate(R.layout.layout_shimmer_medium, parent))
    }
}

/**
 * Adds no views; only the layout passed to inflate differs from ShimmerMediumBinding.
 */
class ShimmerMediumCtaRightBinding(rootView: View) : ShimmerMediumBinding(rootView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ShimmerMediumCtaRightBinding(inflater.inflate(R.layout.layout_shimmer_medium_cta_right, parent))
    }
}

class ShimmerMediumCtaTopBinding(rootView: View) : ShimmerMediumBinding(rootView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ShimmerMediumCtaTopBinding(inflater.inflate(R.layout.layout_shimmer_medium_cta_top, parent))
    }
}

class ShimmerMediumCtaRightTopBinding(rootView: View) : ShimmerMediumBinding(rootView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ShimmerMediumCtaRightTopBinding(inflater.inflate(R.layout.layout_shimmer_medium_cta_right_top, parent))
    }
}

class ShimmerMediumMediaBottomBinding(rootView: View) : ShimmerMediumBinding(rootView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ShimmerMediumMediaBottomBinding(inflater.inflate(R.layout.layout_shimmer_medium_media_bottom, parent))
    }
}

/**
 * For media_left, a layout without an icon leaves icon null.
 */
class ShimmerMediumMediaLeftBinding(rootView: View) : ShimmerMediumBinding(rootView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ShimmerMediumMediaLeftBinding(inflater.inflate(R.layout.layout_shimmer_medium_media_left, parent))
    }
}

/**
 * Reuses the medium views, so for a full_cta_top layout with no media card, cvMediaView is null.
 */
class ShimmerFullCtaTopBinding(rootView: View) : ShimmerMediumBinding(rootView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ShimmerFullCtaTopBinding(inflater.inflate(R.layout.layout_shimmer_full_cta_top, parent))
    }
}
