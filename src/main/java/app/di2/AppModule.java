/*
 * Declares the app's Koin dependency graph. invoke receives the Module under construction and, for
 * each injectable type, wraps a definition lambda in a BeanDefinition and an instance factory,
 * then indexes it by type. Most types are root-scope singletons, created once and shared.
 * StreamNameRepository, PlaylistManager and PSEpgDownloaderParser are factories that are rebuilt
 * on every lookup. The definition lambdas are the INSTANCE fields of the sibling classes and are
 * only stored here. They run later, when something asks the container for their type, so a
 * definition may depend on types registered further down.
 */
package app.di2;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser;
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiCloudInterface;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiInterface;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiMediaDataInterface;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSQRCodeInterface;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.RefreshTokenProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import app.playlist.PlaylistManager;
import app.playlist.StreamNameRepository;

import app.remote.ApiRepository;
import app.remote.CloudUserService;
import app.remote.MediaRepository;
import app.remote.QrCodeRepository;
import app.remote.SdkClient;

import app.config.ClientSession;
import app.config.LoginAnalytics;

import app.local.LocalStore;

import app.data.Dao;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.collections.CollectionsKt;

/**
 * A Function1 from Module to Unit, the same shape as a Kotlin module body, so INSTANCE can be used
 * where such a body is expected.
 */
public final class AppModule extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final AppModule INSTANCE = new AppModule();
    public AppModule() {
        // Arity 1 matches the single Module argument of invoke.
        super(1);
    }

    @Override
    public Unit invoke(Module $this$module) {
        // Fails fast if called with a null Module, because the Kotlin receiver is non-null.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Each block below repeats the same steps, and this first one is the template.
        // UserAgentProviderFactory supplies the UserAgentProvider that ApiDefinition,
        // CloudApiDefinition and MediaDataApiDefinition each look up.
        UserAgentProviderFactory userAgentProviderFactory = UserAgentProviderFactory.INSTANCE;
        ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
        Kind kind = Kind.Singleton;
        // The root scope qualifier places the definition in the container's root scope, so it can
        // be resolved from any scope through get.
        StringQualifier scopeQualifier = scopeRegistry.getRootScopeQualifier();
        // With no secondary types, the definition is found only by its primary class and not by
        // any supertype.
        List secondaries = CollectionsKt.emptyList(); // No interface binding
        // The arguments are the scope, the primary class used as the lookup key, a null name
        // qualifier (so lookups must also pass null), the lambda that builds the instance, the
        // kind, and the secondaries.
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, userAgentProviderFactory, kind,secondaries);
        // SingleInstanceFactory keeps the first instance it creates. For example, two later
        // lookups of UserAgentProvider return the identical object.
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        // Without this call, a lookup by UserAgentProvider would not find this definition.
        $this$module.indexPrimaryType(singleInstanceFactory);
        // If the module was declared as created-at-start, the singleton is also queued to be built
        // when the container starts, instead of on its first lookup.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        // The KoinDefinition wrapper is built and then dropped. Nothing is chained onto it here,
        // so the indexing above is the whole registration.
        new KoinDefinition($this$module, singleInstanceFactory);

        // One PSDatabase is shared by every definition here that asks for it, from the
        // repositories to the factory-built parsers and playlist managers.
        DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PSDatabase.class), null, databaseFactory, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        // This is registered under RefreshTokenProvider, while StandaloneServiceDefinition builds
        // a TokenRefreshProvider. CloudApiDefinition and MediaDataApiDefinition look it up by the
        // RefreshTokenProvider key, so it must stay bound to that type.
        StandaloneServiceDefinition standaloneServiceDefinition = StandaloneServiceDefinition.INSTANCE;
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(RefreshTokenProvider.class), null, standaloneServiceDefinition, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        // Repositories
        ApiRepositoryDefinition apiRepositoryDefinition = ApiRepositoryDefinition.INSTANCE;
        // ApiRepository needs PSApiInterface and ClientSession, which are registered further down.
        // This works because ApiRepositoryDefinition only calls get when the repository is first
        // requested. On that first request, PSApiInterface is resolved first, which makes
        // ApiDefinition create UserAgentProvider. Then ClientSession and PSDatabase are created,
        // and the repository is built last.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(ApiRepository.class), null, apiRepositoryDefinition, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        // Cloud Repositories
        CloudRepositoryDefinition cloudRepositoryDefinition = CloudRepositoryDefinition.INSTANCE;
        // CloudUserService, and SdkClient below, are both built from the same PSApiCloudInterface
        // and PSDatabase singletons.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(CloudUserService.class), null, cloudRepositoryDefinition, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        CloudDatabaseRepositoryDefinition cloudDatabaseRepositoryDefinition = CloudDatabaseRepositoryDefinition.INSTANCE;
        // SdkClient comes from CloudDatabaseRepositoryDefinition. The lookup key is the class
        // given here, not the definition's name.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(SdkClient.class), null, cloudDatabaseRepositoryDefinition, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        MediaDataRepositoryDefinition mediaDataRepositoryDefinition = MediaDataRepositoryDefinition.INSTANCE;
        // MediaRepository depends on the PSApiMediaDataInterface singleton registered in the
        // services section.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(MediaRepository.class), null, mediaDataRepositoryDefinition, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        DaoFactory daoFactory = DaoFactory.INSTANCE;
        // Dao is bound to whatever DaoFactory returns, kept as a single shared instance.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(Dao.class), null, daoFactory, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        LocalStoreDefinition localStoreDefinition = LocalStoreDefinition.INSTANCE;
        // LocalStoreDefinition builds LocalStore from the shared PSDatabase.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(LocalStore.class), null, localStoreDefinition, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        QrCodeRepositoryDefinition qrCodeRepositoryDefinition = QrCodeRepositoryDefinition.INSTANCE;
        // QrCodeRepository resolves PSQRCodeInterface, which is registered later, at its first
        // request.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(QrCodeRepository.class), null, qrCodeRepositoryDefinition, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        ConfigProviderDefinition configProviderDefinition = ConfigProviderDefinition.INSTANCE;
        // ClientSession is a singleton, so ApiRepository and every factory-built PlaylistManager
        // and PSEpgDownloaderParser receive the same session object.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(ClientSession.class), null, configProviderDefinition, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        ServiceFactory loginAnalyticsFactory = ServiceFactory.INSTANCE;
        // LoginAnalytics is served as one shared instance produced by ServiceFactory.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(LoginAnalytics.class), null, loginAnalyticsFactory, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        LocalSourceFactory localSourceFactory = LocalSourceFactory.INSTANCE;
        // Kind.Factory together with FactoryInstanceFactory means a new StreamNameRepository is
        // made on every lookup. scopeRegistry is not reassigned here; it still holds
        // ScopeRegistry.Companion from the block above.
        kind = Kind.Factory;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(StreamNameRepository.class), null, localSourceFactory, kind,secondaries);
        // Factory blocks skip the created-at-start check, because there is no single instance to
        // build ahead of time.
        FactoryInstanceFactory factoryInstanceFactory = new FactoryInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(factoryInstanceFactory);
        new KoinDefinition($this$module, factoryInstanceFactory);

        // Factory Pattern Definitions
        FactoryStoreDefinition factoryStoreDefinition = FactoryStoreDefinition.INSTANCE;
        // PlaylistManager is also a factory, and its definition looks up StreamNameRepository.
        // Each new manager therefore also triggers a new repository.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Factory;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PlaylistManager.class), null, factoryStoreDefinition, kind,secondaries);
        factoryInstanceFactory = new FactoryInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(factoryInstanceFactory);
        new KoinDefinition($this$module, factoryInstanceFactory);

        EpgParserFactory epgParserFactory = EpgParserFactory.INSTANCE;
        // PSEpgDownloaderParser is a factory, so each lookup gets a fresh parser over the shared
        // database and session.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Factory;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PSEpgDownloaderParser.class), null, epgParserFactory, kind,secondaries);
        factoryInstanceFactory = new FactoryInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(factoryInstanceFactory);
        new KoinDefinition($this$module, factoryInstanceFactory);

        // Services
        ApiDefinition apiDefinition = ApiDefinition.INSTANCE;
        // Each network service is a singleton, so one service object per interface is built and
        // then reused.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PSApiInterface.class), null, apiDefinition, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        CloudApiDefinition cloudApiDefinition = CloudApiDefinition.INSTANCE;
        // PSApiCloudInterface also needs RefreshTokenProvider, which is registered near the top of
        // this method.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PSApiCloudInterface.class), null, cloudApiDefinition, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        QrCodeServiceFactory qrCodeServiceFactory = QrCodeServiceFactory.INSTANCE;
        // QrCodeServiceFactory supplies the PSQRCodeInterface that QrCodeRepositoryDefinition
        // casts and wraps.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PSQRCodeInterface.class), null, qrCodeServiceFactory, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);
        // PSApiMediaDataInterface takes the same UserAgentProvider and RefreshTokenProvider
        // singletons as the cloud service.
        MediaDataApiDefinition mediaDataApiDefinition = MediaDataApiDefinition.INSTANCE;
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PSApiMediaDataInterface.class), null, mediaDataApiDefinition, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        GsonFactory gsonFactory = GsonFactory.INSTANCE;
        // Gson is shared as one instance from GsonFactory.
        scopeRegistry = ScopeRegistry.Companion;
        kind = Kind.Singleton;
        scopeQualifier = scopeRegistry.getRootScopeQualifier();
        secondaries = CollectionsKt.emptyList(); // No interface binding
        beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(Gson.class), null, gsonFactory, kind,secondaries);
        singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new KoinDefinition($this$module, singleInstanceFactory);

        // Unit is the return value a Function1 producing Unit requires. All registrations live in
        // the Module that was passed in.
        return Unit.INSTANCE;
    }
}
