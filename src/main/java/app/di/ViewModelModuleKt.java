/*
 * Builds a Koin module when the class loads; the module holds one NetworkMonitor as a single
 * shared instance and eleven view model classes as factory entries. Building the module runs
 * registerDefinitions. For each type, it wraps a builder method in a BeanDefinition under the root
 * scope qualifier, wraps that in an instance factory, and indexes it on the module by class. Koin
 * calls the builder methods later, when a dependency is resolved, not while registering. Only the
 * monitor's builder reads the resolving scope; the view model builders call no-argument
 * constructors.
 */
package app.di;

import org.koin.core.registry.ScopeRegistry;

import org.koin.android.ext.koin.ModuleExtKt;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import network.NetworkMonitor;

import org.jetbrains.annotations.NotNull;

import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.dsl.ModuleDSLKt;

import viewmodels.SearchViewModel;
import viewmodels.FetchDataViewModel;
import viewmodels.DashboardViewModel;
import viewmodels.LiveTvViewModel;
import viewmodels.LoginViewModel;
import viewmodels.PlaylistViewModel;
import viewmodels.ParentalControlViewModel;
import viewmodels.QRLoginViewModel;
import viewmodels.DetailViewModel;
import viewmodels.ShowChannelDetailsViewModel;
import viewmodels.ShowDetailsViewModel;

import org.koin.core.instance.SingleInstanceFactory;

import kotlin.Unit;

import org.koin.core.module.Module;

import kotlin.jvm.internal.Reflection;

import kotlin.collections.CollectionsKt;

/**
 * Dependency module: a singleton network monitor and the factory-scoped view models.
 */
public final class ViewModelModuleKt {
    /**
     * Built once during class initialization. The false argument is the created-at-start flag that
     * registerDefinitions checks before asking for eager creation of the monitor.
     */
    @NotNull
    public static final Module viewModelModule = ModuleDSLKt.module(false, ViewModelModuleKt::registerDefinitions);

    /**
     * Returns the module built at class initialization; no new module is built per call.
     */
    @NotNull
    public static final Module getViewModelModule() {
        return viewModelModule;
    }

    /**
     * Runs once, as the module's declaration block. Every entry has its own class and the same
     * qualifiers, so each key is distinct and the order of registration does not change what a
     * lookup finds.
     */
    public static final Unit registerDefinitions(Module $this$module) {
        // The monitor is created from a value that androidContext derives from the resolving scope, unlike
        // the other definitions, which ignore their scope and parameters.
        Function2<Scope, ParametersHolder, NetworkMonitor> networkMonitorFactory = (scope, params) -> createSingleton(scope, params);
        // The root scope qualifier is fetched again before each definition, which places every
        // entry in the root scope rather than in a custom scope.
        ScopeRegistry.Companion repository = ScopeRegistry.Companion;
        Qualifier viewModelDefinition11 = repository.getRootScopeQualifier();
        // Singleton kind keeps one instance after the first resolution. This variable is set to
        // Factory before the view model entries, so only the monitor is shared.
        Kind factoryKind = Kind.Singleton;
        // The definition is keyed by the NetworkMonitor class plus the qualifier taken from ScopeRegistry,
        // so a second definition with the same key would clash with this one.
        BeanDefinition beanDefinition = new BeanDefinition<>(viewModelDefinition11, Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, networkMonitorFactory, factoryKind, CollectionsKt.emptyList());
        // SingleInstanceFactory stores the first NetworkMonitor it builds and returns that same
        // object on later lookups in the root scope.
        SingleInstanceFactory factory = new SingleInstanceFactory<>(beanDefinition);
        // Indexing records the factory under its primary type key; without this step the
        // definition exists but a lookup by class cannot find it.
        $this$module.indexPrimaryType(factory);
        // Eager creation is prepared only when the module was built with the created-at-start
        // flag. This module passes false, so the monitor is built on its first lookup.
        if ($this$module.get_createdAtStart()) $this$module.prepareForCreationAtStart(factory);
        // The KoinDefinition wrapper is what allows chaining extra options, but it is not kept
        // here, so no secondary types or other options are attached.
        new KoinDefinition<>($this$module, factory);

        // FetchDataViewModel is a Factory entry, so each lookup gets a separate instance.
        Function2<Scope, ParametersHolder, FetchDataViewModel> fn = (scope, params) -> buildViewModel1(scope, params);
        Qualifier qualifier = repository.getRootScopeQualifier();
        factoryKind = Kind.Factory;
        // The empty secondary type list means only a request for the exact FetchDataViewModel
        // class resolves this entry, not a request for a supertype.
        BeanDefinition beanDefinition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(FetchDataViewModel.class), null, fn, factoryKind, CollectionsKt.emptyList());
        // FactoryInstanceFactory runs the builder lambda on every resolution and keeps no
        // reference to what it returns.
        FactoryInstanceFactory viewModelDefinition = new FactoryInstanceFactory<>(beanDefinition1);
        $this$module.indexPrimaryType(viewModelDefinition);
        new KoinDefinition<>($this$module, viewModelDefinition);
        // The remaining view model entries repeat the same steps: a builder lambda, the root scope
        // qualifier, a BeanDefinition of Factory kind with no secondary types, then an indexed
        // FactoryInstanceFactory. The kind variable stays Factory for all of them.
        Function2<Scope, ParametersHolder, LoginViewModel> fn2 = (scope, params) -> buildViewModel4(scope, params);
        qualifier = repository.getRootScopeQualifier();
        beanDefinition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, fn2, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new FactoryInstanceFactory<>(beanDefinition1);
        $this$module.indexPrimaryType(viewModelDefinition);
        new KoinDefinition<>($this$module, viewModelDefinition);
        Function2<Scope, ParametersHolder, SearchViewModel> fn4 = (scope, params) -> buildViewModel5(scope, params);
        qualifier = repository.getRootScopeQualifier();
        beanDefinition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, fn4, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new FactoryInstanceFactory<>(beanDefinition1);
        $this$module.indexPrimaryType(viewModelDefinition);
        new KoinDefinition<>($this$module, viewModelDefinition);
        Function2<Scope, ParametersHolder, DetailViewModel> fn6 = (scope, params) -> buildViewModel6(scope, params);
        qualifier = repository.getRootScopeQualifier();
        beanDefinition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(DetailViewModel.class), null, fn6, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new FactoryInstanceFactory<>(beanDefinition1);
        $this$module.indexPrimaryType(viewModelDefinition);
        new KoinDefinition<>($this$module, viewModelDefinition);
        Function2<Scope, ParametersHolder, DashboardViewModel> fn8 = (scope, params) -> buildViewModel7(scope, params);
        qualifier = repository.getRootScopeQualifier();
        beanDefinition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null, fn8, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new FactoryInstanceFactory<>(beanDefinition1);
        $this$module.indexPrimaryType(viewModelDefinition);
        new KoinDefinition<>($this$module, viewModelDefinition);
        Function2<Scope, ParametersHolder, ShowDetailsViewModel> fn10 = (scope, params) -> buildViewModel8(scope, params);
        qualifier = repository.getRootScopeQualifier();
        beanDefinition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ShowDetailsViewModel.class), null, fn10, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new FactoryInstanceFactory<>(beanDefinition1);
        $this$module.indexPrimaryType(viewModelDefinition);
        new KoinDefinition<>($this$module, viewModelDefinition);
        Function2<Scope, ParametersHolder, ShowChannelDetailsViewModel> fn12 = (scope, params) -> buildViewModel9(scope, params);
        qualifier = repository.getRootScopeQualifier();
        beanDefinition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ShowChannelDetailsViewModel.class), null, fn12, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new FactoryInstanceFactory<>(beanDefinition1);
        $this$module.indexPrimaryType(viewModelDefinition);
        new KoinDefinition<>($this$module, viewModelDefinition);
        Function2<Scope, ParametersHolder, PlaylistViewModel> fn14 = (scope, params) -> buildViewModel10(scope, params);
        qualifier = repository.getRootScopeQualifier();
        beanDefinition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(PlaylistViewModel.class), null, fn14, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new FactoryInstanceFactory<>(beanDefinition1);
        $this$module.indexPrimaryType(viewModelDefinition);
        new KoinDefinition<>($this$module, viewModelDefinition);
        Function2<Scope, ParametersHolder, ParentalControlViewModel> fn16 = (scope, params) -> buildViewModel11(scope, params);
        qualifier = repository.getRootScopeQualifier();
        beanDefinition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ParentalControlViewModel.class), null, fn16, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new FactoryInstanceFactory<>(beanDefinition1);
        $this$module.indexPrimaryType(viewModelDefinition);
        new KoinDefinition<>($this$module, viewModelDefinition);
        // The lambda sets which builder serves each class; LiveTvViewModel is registered ninth but
        // is paired with buildViewModel2.
        Function2<Scope, ParametersHolder, LiveTvViewModel> fn18 = (scope, params) -> buildViewModel2(scope, params);
        qualifier = repository.getRootScopeQualifier();
        beanDefinition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LiveTvViewModel.class), null, fn18, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new FactoryInstanceFactory<>(beanDefinition1);
        $this$module.indexPrimaryType(viewModelDefinition);
        new KoinDefinition<>($this$module, viewModelDefinition);
        // This is the last registration; adding a view model means copying these five steps with
        // its own class and builder.
        Function2<Scope, ParametersHolder, QRLoginViewModel> fn20 = (scope, params) -> buildViewModel3(scope, params);
        qualifier = repository.getRootScopeQualifier();
        beanDefinition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(QRLoginViewModel.class), null, fn20, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new FactoryInstanceFactory<>(beanDefinition1);
        $this$module.indexPrimaryType(viewModelDefinition);
        new KoinDefinition<>($this$module, viewModelDefinition);
        // Unit.INSTANCE is the value the Kotlin declaration block has to return; the definitions
        // are already stored on the module.
        return Unit.INSTANCE;
    }

    /**
     * Koin calls this only on the first resolution of NetworkMonitor. androidContext reads an
     * Android context supplied when Koin was started, so resolving the monitor without one fails.
     * The parameters holder is ignored.
     */
    public static final NetworkMonitor createSingleton(Scope $this$singleLn, ParametersHolder it) {
        return new NetworkMonitor(ModuleExtKt.androidContext($this$singleLn));
    }

    /**
     * Scope and parameters are ignored, so values passed at lookup time never reach the view
     * model; each call returns a new instance.
     */
    public static final FetchDataViewModel buildViewModel1(Scope $this$viewModel, ParametersHolder it) {
        return new FetchDataViewModel();
    }

    public static final LiveTvViewModel buildViewModel2(Scope $this$viewModel, ParametersHolder it) {
        return new LiveTvViewModel();
    }

    public static final QRLoginViewModel buildViewModel3(Scope $this$viewModel, ParametersHolder it) {
        return new QRLoginViewModel();
    }

    /**
     * Called on every LoginViewModel lookup, giving each caller its own instance with no state
     * shared between screens.
     */
    public static final LoginViewModel buildViewModel4(Scope $this$viewModel, ParametersHolder it) {
        return new LoginViewModel();
    }

    public static final SearchViewModel buildViewModel5(Scope $this$viewModel, ParametersHolder it) {
        return new SearchViewModel();
    }

    public static final DetailViewModel buildViewModel6(Scope $this$viewModel, ParametersHolder it) {
        return new DetailViewModel();
    }

    public static final DashboardViewModel buildViewModel7(Scope $this$viewModel, ParametersHolder it) {
        return new DashboardViewModel();
    }

    /**
     * Like the other builders, this takes nothing from the scope, so the view model cannot receive
     * other Koin-managed dependencies here.
     */
    public static final ShowDetailsViewModel buildViewModel8(Scope $this$viewModel, ParametersHolder it) {
        return new ShowDetailsViewModel();
    }

    public static final ShowChannelDetailsViewModel buildViewModel9(Scope $this$viewModel, ParametersHolder it) {
        return new ShowChannelDetailsViewModel();
    }

    public static final PlaylistViewModel buildViewModel10(Scope $this$viewModel, ParametersHolder it) {
        return new PlaylistViewModel();
    }

    public static final ParentalControlViewModel buildViewModel11(Scope $this$viewModel, ParametersHolder it) {
        // Each resolution of ParentalControlViewModel runs this again and returns a fresh object.
        return new ParentalControlViewModel();
    }
}
