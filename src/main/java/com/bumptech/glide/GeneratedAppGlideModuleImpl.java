package com.bumptech.glide;

import android.content.Context;
import com.elnetra.base.glide.MyAppGlideModule;

/**
 * The class that Glide's annotation processor generates for the app's AppGlideModule, which Glide looks up by
 * this name when it starts; the build runs no annotation processing, so it is written here. It hands on to
 * MyAppGlideModule, whose registration lets Glide load Firebase Storage references (breed pictures).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
   private final MyAppGlideModule appGlideModule;

   public GeneratedAppGlideModuleImpl(Context context) {
      appGlideModule = new MyAppGlideModule();
   }

   @Override
   public void applyOptions(Context context, GlideBuilder builder) {
      appGlideModule.applyOptions(context, builder);
   }

   @Override
   public void registerComponents(Context context, Glide glide, Registry registry) {
      appGlideModule.registerComponents(context, glide, registry);
   }

   @Override
   public boolean isManifestParsingEnabled() {
      return appGlideModule.isManifestParsingEnabled();
   }
}
