/*
 * Implements the fragment-level component: it fills the @Inject fields of screen fragments and
 * hands out the view model factory. Singleton objects come from SettingComponent in one of two
 * ways. Most fragments get DoubleCheck.lazy wrappers that resolve on first use. The three
 * introduction page fragments instead get objects fetched with get() at injection time. The view
 * model factory is not built here but taken from the enclosing AppComponent, so a fragment and its
 * activity use the same key set.
 */
package app.di2;

import app.mainflow.event.MainHostFragment;
import ads.AdController;
import analytics.AnalyticsManager;
import app.introduction.IntroductionPageTwoFragment;
import app.introduction.PageOneFragment;
import app.introduction.PageThreeFragment;
import app.introduction2.IntroductionFragment;
import app.introduction2.IntroductionPage2Fragment;
import app.introduction2.IntroductionPage3Fragment;
import app.screens.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DoubleCheck;
import images.ImageLoader;
import navigation.Router;
import util.InAppReviewManager;

public final class ComponentHolder extends ServiceComponentBase {
    /**
     * The enclosing activity component; used only to obtain the view model factory.
     */
    public final AppComponent appComponent;
    public final SettingComponent singletonComponent;

    public ComponentHolder(SettingComponent singletonComponent, AppComponent appComponent) {
        this.singletonComponent = singletonComponent;
        this.appComponent = appComponent;
    }

    /**
     * Delegates instead of building a factory here. Each call still yields a new factory, because
     * AppComponent builds one per call.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return appComponent.getHiltInternalFactoryFactory();
    }

    /** The @Inject fields that every screen fragment has from BaseFragment. */
    public void injectBaseFragment(BaseFragment<?> fragment) {
        fragment.appPreferencesLazy = DoubleCheck.lazy(singletonComponent.appPreferencesProvider);
        fragment.adsManagerLazy = DoubleCheck.lazy(singletonComponent.adControllerProvider);
        fragment.eventRepositoryLazy = DoubleCheck.lazy(singletonComponent.analyticsProvider);
        fragment.remoteConfigRepositoryLazy = DoubleCheck.lazy(singletonComponent.remoteConfigProvider);
        fragment.networkConnectionManagerLazy = DoubleCheck.lazy(singletonComponent.networkProvider);
        // ImageLoader and Router have no provider in SettingComponent. Each fragment's Lazy
        // creates its own instance on the first get() and keeps it for that fragment only.
        fragment.imageLoaderLazy = DoubleCheck.lazy(ImageLoader::new);
        fragment.routerLazy = DoubleCheck.lazy(Router::new);
    }

    /** The host's @Inject fields, its own and those it has from app.screens.BaseScreenFragment. */
    @Override
    public void injectMainHostFragment(MainHostFragment fragment) {
        // Each of the host's lazy fields wraps one of the shared singleton providers. As with the
        // other lazies, nothing is created until the fragment first calls get().
        fragment.routerLazy = DoubleCheck.lazy(singletonComponent.appPreferencesProvider);
        fragment.stateHolderLazy = DoubleCheck.lazy(singletonComponent.adControllerProvider);
        fragment.adsManagerLazy = DoubleCheck.lazy(singletonComponent.remoteConfigProvider);
        fragment.appStateLazy = DoubleCheck.lazy(singletonComponent.networkProvider);
        // Creates a new InAppReviewManager at each injection. It is a separate object from the one
        // SwitchingProvider caches at index 0.
        fragment.inAppReviewManger = new InAppReviewManager();
    }

    @Override
    public void injectIntroductionFragment(IntroductionFragment fragment) {
        // This fragment needs only the seven fields injectBaseFragment sets.
        injectBaseFragment(fragment);
    }

    @Override
    public void injectIntroductionPage2Fragment(IntroductionPage2Fragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void injectIntroductionPage3Fragment(IntroductionPage3Fragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void injectPageOneFragment(PageOneFragment fragment) {
        // Unlike the lazy fields elsewhere, get() runs during injection. If nothing has built them
        // yet, the first fragment injected here builds the analytics manager and the ad
        // controller, with all their dependencies.
        fragment.analyticsManager = (AnalyticsManager) singletonComponent.analyticsProvider.get();
        fragment.adsManager = (AdController) singletonComponent.adControllerProvider.get();
    }

    @Override
    public void injectIntroductionPageTwoFragment(IntroductionPageTwoFragment fragment) {
        fragment.analyticsManager = (AnalyticsManager) singletonComponent.analyticsProvider.get();
        fragment.adsManager = (AdController) singletonComponent.adControllerProvider.get();
    }

    @Override
    public void injectPageThreeFragment(PageThreeFragment fragment) {
        // Only the analytics manager is set for this page.
        fragment.analyticsManager = (AnalyticsManager) singletonComponent.analyticsProvider.get();
    }
}
