/*
 * Builds the translate screen's binding from its inflated root. It looks up the inline banner
 * container and the four direction tiles by id in a fixed order and casts each one. It throws a
 * NullPointerException naming the first id that is absent. TranslateFragment supplies this object
 * as its bindingInflater, and setupViews attaches a click handler to each of the four tiles found
 * here.
 */
package translate

import android.view.View

import androidx.core.widget.NestedScrollView

import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout

import ui.binding.FragmentTranslateBinding

import featuremain.R

object TranslateFragmentBindingFactory : (View) -> FragmentTranslateBinding {
    override fun invoke(view: View): FragmentTranslateBinding {
        val id = R.id.layout_banner_native_inline
        // The cast is to a nullable type, so a missing view reaches the null check and its named
        // exception. A view of the wrong class throws ClassCastException instead.
        val findChildViewById = ViewBindings.findChildViewById<View>(view, id) as BannerNativeContainerLayout?
        if (findChildViewById != null) {
            val id2 = R.id.layout_cat_to_human
            val findChildViewById2 = ViewBindings.findChildViewById<View>(view, id2) as ShapeableImageView?
            if (findChildViewById2 != null) {
                val id3 = R.id.layout_dog_to_human
                val findChildViewById3 = ViewBindings.findChildViewById<View>(view, id3) as ShapeableImageView?
                if (findChildViewById3 != null) {
                    val id4 = R.id.layout_human_to_cat
                    val findChildViewById4 = ViewBindings.findChildViewById<View>(view, id4) as ShapeableImageView?
                    if (findChildViewById4 != null) {
                        val id5 = R.id.layout_human_to_dog
                        val findChildViewById5 = ViewBindings.findChildViewById<View>(view, id5) as ShapeableImageView?
                        if (findChildViewById5 != null) {
                            // The arguments are positional: root, banner, cat-to-human,
                            // dog-to-human, human-to-cat, human-to-dog. The four tiles share one
                            // type, so swapping two of them still compiles but attaches each click
                            // handler in setupViews to the wrong tile.
                            return FragmentTranslateBinding(view as NestedScrollView, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5)
                        }

                        // Each branch reports only its own id. If several ids are missing, the
                        // message names the earliest one in the check order, starting from the
                        // banner.
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id5))
                    } else {

                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4))
                    }
                } else {

                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))
                }
            } else {

                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))
            }
        } else {

            // The root is cast to NestedScrollView only after every child is found. A layout with
            // a different root type therefore fails at the return above, not here.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
