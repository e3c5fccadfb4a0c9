package app.di2;

import modules.ModuleProviders;

/** Creates the entry for the given index of the view model component. */
public final class FeatureProvider implements t7.d_2 {
    public final SettingComponent singletonComponent;
    public final ActivityComponent componentBase;
    public final int index;

    public FeatureProvider(
            SettingComponent singletonComponent, ActivityComponent componentBase, int index) {
        this.singletonComponent = singletonComponent;
        this.componentBase = componentBase;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Indices 0 to 16 follow the key order in AppComponent.a(), so case 3 builds the entry for
        // key z6.B; changing a case means changing both places. A new object is built on every
        // get(), and nothing is reused between calls.
        switch (index) {
            case Constants.DEFAULT_INDEX:
                return new J6.m_2(
                        t7.a_2.a(singletonComponent.repositoryProvider),
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 1:
                return new J6.s_2(
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 2:
                // Singleton dependencies come from SettingComponent. The Z_2 comes from
                // componentBase, which cases 2 to 6 and 16 read.
                return new w6.m_2(
                        t7.a_2.a(singletonComponent.repositoryProvider),
                        componentBase.applicationContext);

            case 3:
                return new app.introduction2.B_2(
                        t7.a_2.a(singletonComponent.repositoryProvider),
                        componentBase.applicationContext);

            case 4:
                return new y6.z_2(
                        t7.a_2.a(singletonComponent.repositoryProvider),
                        componentBase.applicationContext);

            case 5:
                return new I6.z_2(
                        t7.a_2.a(singletonComponent.repositoryProvider),
                        componentBase.applicationContext);

            case 6:
                return new G6.r_2(
                        t7.a_2.a(singletonComponent.repositoryProvider),
                        componentBase.applicationContext);

            case 7:
                return new L6.p_2(
                        t7.a_2.a(singletonComponent.okHttpProvider),
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 8:
                // Takes four arguments, the most of any case. Three of them are singleton
                // providers: threadPool, executor and okHttp.
                return new Q6.F_2(
                        t7.a_2.a(singletonComponent.threadPoolProvider),
                        t7.a_2.a(singletonComponent.executorProvider),
                        t7.a_2.a(singletonComponent.okHttpProvider),
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 9:
                return new P6.x_2(
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 10:
                return new A6.O_2(
                        t7.a_2.a(singletonComponent.okHttpProvider),
                        t7.a_2.a(singletonComponent.audioServiceProvider));

            case 11:
                return new S6.p_2(
                        t7.a_2.a(singletonComponent.threadPoolProvider),
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 12:
                return new R6.n_2(
                        t7.a_2.a(singletonComponent.okHttpProvider));

            case 13:
                return new U6.q_2(
                        ModuleProviders.provideContext(singletonComponent.applicationContext),
                        t7.a_2.a(singletonComponent.okHttpProvider));

            case 14:
                return new V6.z_2(
                        t7.a_2.a(singletonComponent.threadPoolProvider),
                        t7.a_2.a(singletonComponent.okHttpProvider),
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 15:
                // Needs no dependencies; its key in AppComponent.a() is T6.d.
                return new T6.d_2();

            case 16:
                return new B6.s_2(
                        t7.a_2.a(singletonComponent.repositoryProvider),
                        componentBase.applicationContext);

            default:
                // Any index above 16 or below 0 fails only when get() runs.
                throw new AssertionError(index);
        }
    }
}
