/*
 * Dagger module whose single provider supplies the boolean true; its private constructor prevents
 * instances.
 */
package bellevio;

import dagger.Provides;

public final class FallbackFlagModule {
	private FallbackFlagModule() {
	}

	@Provides
	public static boolean provideFlag() {
		return true;
	}
}
