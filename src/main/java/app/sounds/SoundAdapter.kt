/*
 * Builds and binds list rows of sound items. getItemViewType reads each item's viewType,
 * onCreateBinding inflates a sound row for 1 and an ad row for anything else, and onBind casts the
 * item to match the binding it receives. Sound rows load a rounded square image from Firebase
 * Storage and report taps through clickListener, while ad rows show, size or collapse a banner
 * container. imageSize and folder are read when rows are created and bound.
 */
package app.sounds

import adapter.BaseItemAdapter
import adapter.ViewHolderWrapper
import ads.AdHidden
import ads.BannerAdLoaded
import ads.BannerAdLoading
import ads.NativeAdLoaded
import ads.NativeAdLoading
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import images.ImageLoader as ItemBinder
import com.google.android.material.textview.MaterialTextView
import ui.binding.ItemSoundAdsBinding
import databinding.ItemSoundBinding
import featuremain.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import remote.StorageUtils

class SoundAdapter(
  binder: ItemBinder,
  diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>
) : BaseItemAdapter(binder, diffCallback) {
  /**
   * Starts at 0, so rows created while it is still 0 get zero width and a zero-sized photo frame.
   */
  var imageSize = 0
  var folder: String? = null
  var clickListener: ((SoundItem) -> Unit)? = null

  override fun onCreateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
    if (viewType == 1) {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false)
      // missingId holds the last id looked up, so the exception below names whichever required
      // view was absent.
      var missingId = R.id.iv_photo
      val image = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatImageView?
      if (image != null) {
        missingId = R.id.layout_photo
        val layoutPhoto = ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout?
        if (layoutPhoto != null) {
          missingId = R.id.tv_name
          val name = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView?
          if (name != null) {
            val container = view as LinearLayoutCompat
            val binding = ItemSoundBinding(container, image, layoutPhoto, name)
            // Each row is imageSize wide and its photo frame is imageSize square; for example, 300
            // gives a 300 by 300 frame.
            container.layoutParams = LinearLayoutCompat.LayoutParams(imageSize, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutPhoto.layoutParams = LinearLayoutCompat.LayoutParams(imageSize, imageSize)
            return binding
          }
        }
      }
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    // Every viewType other than 1 gets the ad row layout.
    return ItemSoundAdsBinding.inflate(LayoutInflater.from(parent.context), parent)
  }

  override fun onBind(binding: ViewBinding, item: Any, holder: ViewHolderWrapper) {
    val item = item as SoundItem
    when (binding) {
      is ItemSoundBinding -> {
        // A sound binding paired with any other item type throws ClassCastException here.
        item as AnimalSoundItem
        val imageView = binding.image
        imageView.setOnClickListener(ClickListener(0, this, item))
        binding.name.setText(item.resLabel)
        // Loads the Firebase Storage file at the path built from fileName and folder, keeps the
        // downloaded source data in Glide's disk cache, and sizes the request to imageSize with
        // corners rounded by the _12dp dimension.
        Glide.with(imageView)
          .load(
            Firebase.storage
              .reference
              .child(StorageUtils.join(item.fileName, folder))
          )
          .centerCrop()
          .diskCacheStrategy(DiskCacheStrategy.DATA)
          .dontAnimate()
          .apply(
            RequestOptions().transform(
              CenterCrop(),
              RoundedCorners(
                imageView.resources.getDimensionPixelSize(base.R.dimen._12dp)
              )
            )
          )
          .override(imageSize, imageSize)
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(imageView)
      }

      is ItemSoundAdsBinding -> {
        item as AdsSoundItem
        val lp = binding.bannerTop.layoutParams
        when (val uiRes = item.adsUiResource) {
          is AdHidden -> {
            // A hidden ad collapses the container to zero height rather than removing the row.
            lp.height = 0
          }

          is BannerAdLoaded -> {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.bannerTop.addBannerAd(uiRes.ad, uiRes.adPlace)
          }

          is BannerAdLoading -> {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.bannerTop.setAdSize(uiRes.adPlace)
          }

          is NativeAdLoading -> {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.bannerTop.setAdSize(uiRes.adPlace)
          }

          is NativeAdLoaded -> {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.bannerTop.addNativeAd(uiRes.ad, uiRes.adPlace)
          }

          else -> {
            // Any other resource state also collapses the container.
            lp.height = 0
          }
        }
        // Changing the height field alone does not trigger layout; setting the params back makes
        // the view apply the new height.
        binding.bannerTop.layoutParams = lp
      }
    }
  }

  override fun getItemId(position: Int): Long {
    // Every ad row reports 100000 here, because AdsSoundItem fixes its id.
    return (differ.currentList[position] as SoundItem).id.toLong()
  }

  override fun getItemViewType(position: Int): Int {
    // This value decides which branch onCreateBinding takes for the position.
    return (differ.currentList[position] as SoundItem).viewType
  }
}
