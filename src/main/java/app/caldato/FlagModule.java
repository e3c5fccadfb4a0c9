/*
 * Dagger module whose one static provider always supplies the boolean true.
 */
package app.caldato;

import dagger.Provides;

public final class FlagModule {
  private FlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return true;
  }
}
