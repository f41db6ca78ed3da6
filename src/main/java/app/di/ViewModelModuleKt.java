package app.di;

import bx.d_2;

import cw.b_2;

import cx.a_2;

import kotlin.jvm.functions.Function2;

import network.NetworkMonitor;

import org.jetbrains.annotations.NotNull;

import tw.e_2;

import viewmodels.CategoryQueries;
import viewmodels.ContentDatabase;
import viewmodels.DashboardViewModel;
import viewmodels.LiveTvViewModel;
import viewmodels.LoginViewModel;
import viewmodels.MarkDeletedByPlaylistId;
import viewmodels.ParentalControlViewModel;
import viewmodels.QRLoginViewModel;
import viewmodels.ScreenViewModel;
import viewmodels.ShowChannelDetailsViewModel;
import viewmodels.ShowDetailsViewModel;

import vw.f_2;

import kotlin.Unit;

import xw.c_2;

import kotlin.jvm.internal.Reflection;

import kotlin.collections.CollectionsKt;

/**
 * Dependency module: a singleton network monitor and the factory-scoped view models.
 */
public final class ViewModelModuleKt {
    /**
     * Built once when the class loads; every caller of the getter receives this same module
     * object.
     */
    @NotNull
    public static final c_2 viewModelModule = ex.c_2.c(false, ViewModelModuleKt::registerDefinitions, 1, null);

    @NotNull
    public static final c_2 getViewModelModule() {
        return viewModelModule;
    }

    /**
     * Builds one network monitor definition marked Singleton, then eleven definitions that share
     * the Factory kind, so each lookup of those types gets a new object.
     */
    public static final Unit registerDefinitions(c_2 $this$module) {
        // The monitor is created from a value that b_2.b derives from the resolving scope, unlike
        // the other definitions, which ignore their scope and parameters.
        Function2<a_2, zw.a_2, NetworkMonitor> networkMonitorFactory = (scope, params) -> createSingleton(scope, params);
        d_2.a_2 repository = d_2.e;
        ax.c_2 viewModelDefinition11 = repository.a();
        // Singleton kind: the monitor is created once and then shared by every lookup.
        e_2 factoryKind = e_2.Singleton;
        // The definition is keyed by the NetworkMonitor class plus the qualifier taken from d_2.e,
        // so a second definition with the same key would clash with this one.
        tw.a_2 beanDefinition = new tw.a_2<>(viewModelDefinition11, Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, networkMonitorFactory, factoryKind, CollectionsKt.emptyList());
        f_2 factory = new f_2<>(beanDefinition);
        $this$module.q(factory);
        // The extra registration runs only when m() is true; the factory-kind definitions below
        // never take this step.
        if ($this$module.m()) $this$module.v(factory);
        // The constructed object is unused; only its constructor's effect on the module matters.
        new tw.f_2<>($this$module, factory);

        // ContentDatabase is a Factory entry, so each lookup gets a separate instance.
        Function2<a_2, zw.a_2, ContentDatabase> fn = (scope, params) -> buildViewModel1(scope, params);
        ax.c_2 qualifier = repository.a();
        // Set once and reused by every definition below; switching it here would change the
        // lifetime of all eleven.
        factoryKind = e_2.Factory;
        tw.a_2 beanDefinition1 = new tw.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(ContentDatabase.class), null, fn, factoryKind, CollectionsKt.emptyList());
        vw.a_2 viewModelDefinition = new vw.a_2<>(beanDefinition1);
        $this$module.q(viewModelDefinition);
        // Created only for its effect on the module, as with every later registration.
        new tw.f_2<>($this$module, viewModelDefinition);
        Function2<a_2, zw.a_2, LoginViewModel> fn2 = (scope, params) -> buildViewModel4(scope, params);
        qualifier = repository.a();
        beanDefinition1 = new tw.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, fn2, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new vw.a_2<>(beanDefinition1);
        $this$module.q(viewModelDefinition);
        new tw.f_2<>($this$module, viewModelDefinition);
        Function2<a_2, zw.a_2, CategoryQueries> fn4 = (scope, params) -> buildViewModel5(scope, params);
        qualifier = repository.a();
        beanDefinition1 = new tw.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(CategoryQueries.class), null, fn4, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new vw.a_2<>(beanDefinition1);
        $this$module.q(viewModelDefinition);
        new tw.f_2<>($this$module, viewModelDefinition);
        Function2<a_2, zw.a_2, ScreenViewModel> fn6 = (scope, params) -> buildViewModel6(scope, params);
        qualifier = repository.a();
        beanDefinition1 = new tw.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(ScreenViewModel.class), null, fn6, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new vw.a_2<>(beanDefinition1);
        $this$module.q(viewModelDefinition);
        new tw.f_2<>($this$module, viewModelDefinition);
        Function2<a_2, zw.a_2, DashboardViewModel> fn8 = (scope, params) -> buildViewModel7(scope, params);
        qualifier = repository.a();
        beanDefinition1 = new tw.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null, fn8, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new vw.a_2<>(beanDefinition1);
        $this$module.q(viewModelDefinition);
        new tw.f_2<>($this$module, viewModelDefinition);
        Function2<a_2, zw.a_2, ShowDetailsViewModel> fn10 = (scope, params) -> buildViewModel8(scope, params);
        qualifier = repository.a();
        beanDefinition1 = new tw.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(ShowDetailsViewModel.class), null, fn10, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new vw.a_2<>(beanDefinition1);
        $this$module.q(viewModelDefinition);
        new tw.f_2<>($this$module, viewModelDefinition);
        Function2<a_2, zw.a_2, ShowChannelDetailsViewModel> fn12 = (scope, params) -> buildViewModel9(scope, params);
        qualifier = repository.a();
        beanDefinition1 = new tw.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(ShowChannelDetailsViewModel.class), null, fn12, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new vw.a_2<>(beanDefinition1);
        $this$module.q(viewModelDefinition);
        new tw.f_2<>($this$module, viewModelDefinition);
        // Registered like the view models, though the class name does not end in ViewModel; a new
        // instance is made on each lookup.
        Function2<a_2, zw.a_2, MarkDeletedByPlaylistId> fn14 = (scope, params) -> buildViewModel10(scope, params);
        qualifier = repository.a();
        beanDefinition1 = new tw.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(MarkDeletedByPlaylistId.class), null, fn14, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new vw.a_2<>(beanDefinition1);
        $this$module.q(viewModelDefinition);
        new tw.f_2<>($this$module, viewModelDefinition);
        Function2<a_2, zw.a_2, ParentalControlViewModel> fn16 = (scope, params) -> buildViewModel11(scope, params);
        qualifier = repository.a();
        beanDefinition1 = new tw.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(ParentalControlViewModel.class), null, fn16, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new vw.a_2<>(beanDefinition1);
        $this$module.q(viewModelDefinition);
        new tw.f_2<>($this$module, viewModelDefinition);
        // The builder method numbers do not follow the order of registration: LiveTv uses
        // buildViewModel2 and QRLogin uses buildViewModel3 even though both come last.
        Function2<a_2, zw.a_2, LiveTvViewModel> fn18 = (scope, params) -> buildViewModel2(scope, params);
        qualifier = repository.a();
        beanDefinition1 = new tw.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(LiveTvViewModel.class), null, fn18, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new vw.a_2<>(beanDefinition1);
        $this$module.q(viewModelDefinition);
        new tw.f_2<>($this$module, viewModelDefinition);
        Function2<a_2, zw.a_2, QRLoginViewModel> fn20 = (scope, params) -> buildViewModel3(scope, params);
        qualifier = repository.a();
        beanDefinition1 = new tw.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(QRLoginViewModel.class), null, fn20, factoryKind, CollectionsKt.emptyList());
        viewModelDefinition = new vw.a_2<>(beanDefinition1);
        $this$module.q(viewModelDefinition);
        new tw.f_2<>($this$module, viewModelDefinition);
        // The result carries no data; the definitions have already been added to the module by
        // this point.
        return Unit.INSTANCE;
    }

    /**
     * Called the first time the monitor is resolved; later lookups reuse the instance it returned.
     */
    public static final NetworkMonitor createSingleton(a_2 $this$singleLn, zw.a_2 it) {
        return new NetworkMonitor(b_2.b($this$singleLn));
    }

    /**
     * The builders below ignore both the scope and the parameters, so each object is built with no
     * dependencies.
     */
    public static final ContentDatabase buildViewModel1(a_2 $this$viewModel, zw.a_2 it) {
        return new ContentDatabase();
    }

    public static final LiveTvViewModel buildViewModel2(a_2 $this$viewModel, zw.a_2 it) {
        return new LiveTvViewModel();
    }

    public static final QRLoginViewModel buildViewModel3(a_2 $this$viewModel, zw.a_2 it) {
        return new QRLoginViewModel();
    }

    public static final LoginViewModel buildViewModel4(a_2 $this$viewModel, zw.a_2 it) {
        return new LoginViewModel();
    }

    public static final CategoryQueries buildViewModel5(a_2 $this$viewModel, zw.a_2 it) {
        return new CategoryQueries();
    }

    public static final ScreenViewModel buildViewModel6(a_2 $this$viewModel, zw.a_2 it) {
        return new ScreenViewModel();
    }

    public static final DashboardViewModel buildViewModel7(a_2 $this$viewModel, zw.a_2 it) {
        return new DashboardViewModel();
    }

    public static final ShowDetailsViewModel buildViewModel8(a_2 $this$viewModel, zw.a_2 it) {
        return new ShowDetailsViewModel();
    }

    public static final ShowChannelDetailsViewModel buildViewModel9(a_2 $this$viewModel, zw.a_2 it) {
        return new ShowChannelDetailsViewModel();
    }

    public static final MarkDeletedByPlaylistId buildViewModel10(a_2 $this$viewModel, zw.a_2 it) {
        return new MarkDeletedByPlaylistId();
    }

    public static final ParentalControlViewModel buildViewModel11(a_2 $this$viewModel, zw.a_2 it) {
        return new ParentalControlViewModel();
    }
}
