/*
 * Supplies the boolean true to Dagger through a static provider. The class itself cannot be
 * instantiated.
 */
package app.language;

import dagger.Provides;

public final class BooleanModule {
   private BooleanModule() {}

   @Provides
   public static boolean provideTrue() {
      return true;
   }
}
