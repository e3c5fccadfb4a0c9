/*
 * Shows a cancelable dialog with an optional image, a title and a try-again button. The caller
 * sets the fields below before setupView runs. setupView reads each field once, so changing a
 * field later does not update a dialog that is already shown.
 */
package translate

import databinding.DialogTranslateCannotDetectBinding

import app.binding.viewBinding

import dialogs.BaseDialog

import app.extensions.setOnSingleClickListener as setOnClickThrottle

import featuremain.R


import listeners.CannotDetectListener

class TranslateCannotDetectDialog : BaseDialog(R.layout.dialog_translate_cannot_detect) {

    /**
     * Zero means no image, and the image view is left untouched.
     */
    var imageResId = 0
    var text = ""
    /**
     * Optional. When it is null, try-again only dismisses the dialog.
     */
    var listener: CannotDetectListener? = null
    val binding: DialogTranslateCannotDetectBinding by viewBinding(CannotDetectBindingFactory)

    override fun setupView() {
        binding.root.setBackgroundResource(R.drawable.bg_neutral1_24)
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = true

        if (imageResId != 0) {
            com.bumptech.glide.Glide.with(this).load(imageResId)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(binding.ivPhoto)
            // This sets the image at once. The Glide request above delivers its cropped,
            // cross-faded result later.
            binding.ivPhoto.setImageResource(imageResId)
        }
        binding.tvTitle.text = text
        // Try again runs the listener (a new recording), then closes the dialog.
        binding.tvTryAgain.setOnClickThrottle {
            listener?.invoke()
            dismiss()
        }
    }
}
