/*
 * Builds and hands out the app's object graph: each binding is a provide method in
 * SwitchingProvider, chosen by an integer id in its get(), and AppComponent keeps one Provider
 * field per binding. Providers for ids 0–23 come from ProviderFactory.create, while those for
 * 24–46 are wrapped in DoubleCheck.provider, so each of those builds its object on the first get()
 * and then returns that same object. Provide methods pull their dependencies lazily from the
 * component's provider fields, so one get() can fan out; for example, the API service needs the
 * session controller, which needs the Room database and the analytics logger. Most bindings that
 * need a Context get it from provideApplicationContext, while the database reads the Application
 * directly. The override methods and inject functions are the entry points through which other
 * code obtains repositories or fills fields on App and a receiver.
 */
package app.injection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import app.analytics.AnalyticsLogger
import app.analytics.FirebaseAnalyticsLogger
import app.auth.AuthInterceptor
import dagger.hilt.android.internal.Contexts
import app.core.AppManagerImpl
import app.core.IntercomSessionSync
import app.core.MediaFileStore
import app.core.SessionStore
import app.dao.CustomerAssignmentApi
import app.dao.CustomerVideoUploadDao2
import app.dao.FranchiseDao
import app.dao.MessageDao
import app.dao.MessageDao3
import app.dao.MpiLineDao
import app.dao.MpiLineDao2
import app.dao.RemoteKeyDao
import app.dao.RemoteKeyDao2
import app.dao.RepairOrderVideoUploadDao
import app.dao.UploadDao
import app.dao.UserDao
import app.data.flows.AuthenticationRepositoryImpl
import app.data.flows.ContactsRepositoryImpl
import app.data.flows.CustomerRepositoryImpl
import app.data.flows.CustomerVideoUploadRepositoryImpl
import app.data.flows.MessagesRepositoryImpl
import app.data.flows.MpiLineRepositoryImpl
import app.data.flows.MpiLineVideoUploadRepositoryImpl
import app.data.flows.RepairOrderRepositoryImpl
import app.data.flows.RepairOrderVideoUploadAdapter
import app.data.flows.UploadLookupAdapter
import app.data.flows.UploadRepositoryImpl
import app.data.flows.UserRepositoryImpl
import app.data.flows.VehicleRepositoryImpl
import app.data.flows.VideoRepositoryBridge
import app.data.flows.VideoRepositoryImpl
import app.data.repository.AccountRepository
import app.data.repository.CustomerRepository
import app.data.repository.MpiLineRepository
import app.data.repository.NotificationStore
import app.data.repository.OrderRepository
import app.data.repository.ProductRepository
import app.data.repository.RepairOrderRepository
import app.data.repository.ReminderPreferenceSource
import app.data.repository.ReminderRepository
import app.data.repository.SyncRemoteSource
import app.data.repository.LocalSourceProvider
import app.data.repository.UploadRepository
import app.data.repository.VideoRepository
import app.data.repository.VideoTagRepository
import app.data.repository.VideosListRepository
import app.device.DeviceInfo
import app.core.AppModule
import app.factory.ProviderFactory
import app.ids.LifecycleListener
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.lifecycle.LifecycleCallbacksWrapper
import app.network.ApiUrlProviderImpl
import app.presentation.util.ActivityLogger
import app.presentation.viewmodel.ViewModelFactory
import app.recording.AppManager
import app.recording.NotificationHandler
import app.recording.RecordingPreferencesHolder
import app.recording.RecordingSessionController
import app.recording.RecordingStorage
import app.recording.SessionInterceptorFactory
import app.remote.AuthRemoteDataSource
import app.remote.CustomerRemoteDataSource
import app.remote.MessageRemoteDataSource
import app.remote.MpiLineRemoteDataSource
import app.remote.RepairOrderRemoteDataSource
import app.remote.UserRemoteDataSource
import app.remote.VehicleRemoteDataSource
import app.remote.VideoRemoteDataSource
import app.resources.ResourceHelper
import app.resources.ResourceProvider
import app.usecase.MemberInjector
import dagger.internal.Preconditions
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.google.common.collect.ImmutableSet
import com.raldator.androidapp.App
import com.raldator.androidapp.data.api.RaldaTorService
import com.raldator.androidapp.data.dao.AppDatabase
import com.raldator.androidapp.data.managers.PreferencesManagerImpl
import com.raldator.androidapp.presentation.upload_videos.UploadVideoNotificationReceiver
import com.raldator.androidapp.util.LocalDateTimeAdapter
import com.raldator.androidapp.util.RelativeDateFormatter
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import endpoints.ApiUrlProvider
import inputmethod.holders.ResultWrapper
import media.DeviceInfoImpl
import notification.OneSignalPushManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The override methods below implement members declared by NotificationComponentBase; each one
 * either reads a provider field or builds a small object directly.
 */
class AppComponent(appModule: AppModule, contextModule: ResultWrapper) : NotificationComponentBase() {
	/**
	 * Returns whatever franchiseRepositoryProvider yields, which is the VideoRepositoryBridge
	 * built by case 20 over the franchise DAO.
	 */
	override fun franchiseRepository(): ReminderRepository {
		return franchiseRepositoryProvider.get()
	}

	/**
	 * Unlike most accessors, this one builds a new ResourceHelper on every call instead of going
	 * through a provider; provideSessionManager likewise creates its own.
	 */
	override fun jsonParser(): ResourceHelper {
		return ResourceHelper()
	}

	/**
	 * ImmutableSet.of() with no arguments returns Guava's shared empty set, so every call yields
	 * an empty, unmodifiable set.
	 */
	override fun getEmptySet(): ImmutableSet<Any> {
		return ImmutableSet.of()
	}

	/**
	 * Builds a new factory on each call and passes it the whole component rather than individual
	 * dependencies.
	 */
	override fun createViewModelFactory(): ViewModelFactory {
		return ViewModelFactory(component)
	}

	/**
	 * Asks the provider registered under id 0, whose case builds a FirebaseAnalyticsLogger on the
	 * application context.
	 */
	override fun analyticsTracker(): AnalyticsLogger {
		return analyticsTrackerProvider.get()
	}

	/**
	 * MemberInjector is constructed empty and receives the component by field assignment, so its
	 * component field is set only after construction.
	 */
	override fun createMemberInjector(): MemberInjector {
		val memberInjector = MemberInjector()
		memberInjector.component = component
		return memberInjector
	}

	/**
	 * Only the receiver's analyticsTracker field is filled here.
	 */
	override fun injectReceiver(uploadVideoNotificationReceiver: UploadVideoNotificationReceiver) {
		uploadVideoNotificationReceiver.analyticsTracker = analyticsTrackerProvider.get()
	}

	/**
	 * Returns the CustomerRepositoryImpl built by case 14.
	 */
	override fun customerRepository(): CustomerRepository {
		return customerPagingRepositoryProvider.get()
	}

	/**
	 * Hands out the VideoRepositoryImpl built by case 17 over the video DAO, the remote key DAO, a
	 * VideoRemoteDataSource and the media file store.
	 */
	override fun bookingRepository(): VideosListRepository {
		return videoRepositoryProvider.get()
	}

	/**
	 * Returns the MessagesRepositoryImpl from case 3, which combines the session controller, the
	 * message and customer DAOs and a MessageRemoteDataSource.
	 */
	override fun messagesRepository(): ProductRepository {
		return customerRepositoryProvider.get()
	}

	/**
	 * Fills App's three fields from the providers; notificationListener is a
	 * LifecycleCallbacksWrapper around an ActivityLogger obtained from the same provider that
	 * supplies activityLifecycleListener.
	 */
	override fun inject(app: App) {
		app.analyticsTracker = analyticsTrackerProvider.get()
		app.notificationListener = lifecycleListenerProvider.get()
		app.activityLifecycleListener = activityLifecycleCallbacksProvider.get()
	}

	/**
	 * Alias for this, handed to ViewModelFactory and MemberInjector.
	 */
	val component: AppComponent = this
	val appModule: AppModule = appModule
	/**
	 * Holds the context source that provideApplicationContext and provideDatabase read through its
	 * result property.
	 */
	val contextModule: ResultWrapper = contextModule
	@JvmField val analyticsTrackerProvider: Provider<AnalyticsLogger>
	val activityLifecycleCallbacksProvider: Provider<ActivityLogger>
	val lifecycleListenerProvider: Provider<LifecycleListener>
	/**
	 * This provider (case 5) and defaultSharedPreferencesProvider (case 34) yield two different
	 * files: the first is named after the package, the second is the framework's default file.
	 */
	val privateSharedPreferencesProvider: Provider<SharedPreferences>
	val appDatabaseProvider: Provider<AppDatabase>
	val sessionManagerProvider: Provider<RecordingSessionController>
	val messageDaoProvider: Provider<MessageDao>
	val customerDaoProvider: Provider<CustomerAssignmentApi>
	val moshiProvider: Provider<Moshi>
	val moshiConverterFactoryProvider: Provider<MoshiConverterFactory>
	val apiUrlProviderProvider: Provider<ApiUrlProvider>
	val apiServiceProvider: Provider<RaldaTorService>
	val resourcesProviderProvider: Provider<ResourceProvider>
	val customerRepositoryProvider: Provider<ProductRepository>
	val remoteKeyDaoProvider: Provider<RemoteKeyDao>
	val franchiseDaoProvider: Provider<FranchiseDao>
	val customerPagingRepositoryProvider: Provider<CustomerRepository>
	val videoDaoProvider: Provider<RemoteKeyDao2>
	@JvmField val fileManagerProvider: Provider<RecordingStorage>
	@JvmField val videoRepositoryProvider: Provider<VideosListRepository>
	val franchiseRepositoryProvider: Provider<ReminderRepository>
	val repairOrderDaoProvider: Provider<MessageDao3>
	@JvmField val repairOrderRepositoryProvider: Provider<RepairOrderRepository>
	val customerVideoUploadRepositoryProvider: Provider<VideoTagRepository>
	val uploadDaoProvider: Provider<UploadDao>
	val transferUtilityProvider: Provider<TransferUtility>
	@JvmField val uploadRepositoryProvider: Provider<UploadRepository>
	@JvmField val deviceInfoProvider: Provider<DeviceInfo>
	val relativeDateFormatterProvider: Provider<RelativeDateFormatter>
	val customerVideoUploadDaoProvider: Provider<CustomerVideoUploadDao2>
	@JvmField val customerVideoUploadLocalStoreProvider: Provider<NotificationStore>
	val userDaoProvider: Provider<UserDao>
	val userRepositoryProvider: Provider<VideoRepository>
	val defaultSharedPreferencesProvider: Provider<SharedPreferences>
	val preferencesManagerProvider: Provider<RecordingPreferencesHolder>
	val mpiLineDaoProvider: Provider<MpiLineDao>
	@JvmField val mpiLineRepositoryProvider: Provider<MpiLineRepository>
	val mpiLineVideoUploadDaoProvider: Provider<MpiLineDao2>
	@JvmField val mpiLineVideoUploadRepositoryProvider: Provider<AccountRepository>
	val repairOrderVideoUploadDaoProvider: Provider<RepairOrderVideoUploadDao>
	@JvmField val repairOrderVideoUploadRepositoryProvider: Provider<OrderRepository>
	val contactsRepositoryProvider: Provider<LocalSourceProvider>
	val pushManagerProvider: Provider<NotificationHandler>
	val uploadRepoAdapterProvider: Provider<ReminderPreferenceSource>
	val feedRepositoryProvider: Provider<SyncRemoteSource>
	val appManagerProvider: Provider<AppManager>
	val intercomSessionSyncProvider: Provider<SessionInterceptorFactory>

	/** The resource provider under the name the view-model factories read it by. */
	val resourcesProviderSource: Provider<ResourceProvider>
		get() = resourcesProviderProvider

	/** The date formatter, which MessagesViewModel takes as its DateTimeParser. */
	val connectivityMonitorProvider: Provider<RelativeDateFormatter>
		get() = relativeDateFormatterProvider

	/** The URL provider as the TextProvider that MoreFragment reads. */
	val urlProviderSource: Provider<ApiUrlProvider>
		get() = apiUrlProviderProvider

	/**
	 * Kotlin runs property initializers and init blocks in textual order, so component, appModule
	 * and contextModule are already set here. Each id passed below names the same binding as the
	 * case with that number in SwitchingProvider.get; for example, 13 is the ResourceProvider.
	 */
	init {
		analyticsTrackerProvider = ProviderFactory.create(this, 0)
		activityLifecycleCallbacksProvider = ProviderFactory.create(this, 2)
		lifecycleListenerProvider = ProviderFactory.create(this, 1)
		privateSharedPreferencesProvider = ProviderFactory.create(this, 5)
		appDatabaseProvider = ProviderFactory.create(this, 6)
		sessionManagerProvider = ProviderFactory.create(this, 4)
		messageDaoProvider = ProviderFactory.create(this, 7)
		customerDaoProvider = ProviderFactory.create(this, 8)
		moshiProvider = ProviderFactory.create(this, 11)
		moshiConverterFactoryProvider = ProviderFactory.create(this, 10)
		apiUrlProviderProvider = ProviderFactory.create(this, 12)
		apiServiceProvider = ProviderFactory.create(this, 9)
		resourcesProviderProvider = ProviderFactory.create(this, 13)
		customerRepositoryProvider = ProviderFactory.create(this, 3)
		remoteKeyDaoProvider = ProviderFactory.create(this, 15)
		franchiseDaoProvider = ProviderFactory.create(this, 16)
		customerPagingRepositoryProvider = ProviderFactory.create(this, 14)
		videoDaoProvider = ProviderFactory.create(this, 18)
		fileManagerProvider = ProviderFactory.create(this, 19)
		videoRepositoryProvider = ProviderFactory.create(this, 17)
		franchiseRepositoryProvider = ProviderFactory.create(this, 20)
		repairOrderDaoProvider = ProviderFactory.create(this, 22)
		repairOrderRepositoryProvider = ProviderFactory.create(this, 21)
		customerVideoUploadRepositoryProvider = ProviderFactory.create(this, 23)
		uploadDaoProvider = ProviderFactory.create(this, 25)
		// From here on, each SwitchingProvider is wrapped by Dagger's DoubleCheck, which calls
		// get() on the inner provider at most once under a lock, caches the result and returns it
		// on later calls; nothing is built during init itself.
		transferUtilityProvider = DoubleCheck.provider(SwitchingProvider(this, 26))
		// This line follows transferUtilityProvider, but the order does not affect construction,
		// because provideUploadRepository reads that field only when get() first runs.
		uploadRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 24))
		deviceInfoProvider = DoubleCheck.provider(SwitchingProvider(this, 27))
		relativeDateFormatterProvider = DoubleCheck.provider(SwitchingProvider(this, 28))
		customerVideoUploadDaoProvider = DoubleCheck.provider(SwitchingProvider(this, 30))
		customerVideoUploadLocalStoreProvider = DoubleCheck.provider(SwitchingProvider(this, 29))
		userDaoProvider = DoubleCheck.provider(SwitchingProvider(this, 32))
		userRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 31))
		defaultSharedPreferencesProvider = DoubleCheck.provider(SwitchingProvider(this, 34))
		preferencesManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 33))
		mpiLineDaoProvider = DoubleCheck.provider(SwitchingProvider(this, 36))
		mpiLineRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 35))
		mpiLineVideoUploadDaoProvider = DoubleCheck.provider(SwitchingProvider(this, 38))
		mpiLineVideoUploadRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 37))
		repairOrderVideoUploadDaoProvider = DoubleCheck.provider(SwitchingProvider(this, 40))
		repairOrderVideoUploadRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 39))
		contactsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 41))
		pushManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 42))
		uploadRepoAdapterProvider = DoubleCheck.provider(SwitchingProvider(this, 43))
		feedRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 44))
		appManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 45))
		intercomSessionSyncProvider = DoubleCheck.provider(SwitchingProvider(this, 46))
	}

	/**
	 * Placed in the companion so that the nested SwitchingProvider methods can call it with only a
	 * component reference.
	 */
	companion object {
		/**
		 * Resolves the Application from contextModule's result and returns its applicationContext,
		 * so bindings hold the application-wide context. checkNotNull fails with a
		 * NullPointerException on a null result.
		 */
		fun provideApplicationContext(component: AppComponent): Context {
			val context: Context = Contexts.getApplication(component.contextModule.result)
			Preconditions.checkNotNull(context)
			val appContext = context.applicationContext
			return appContext
		}
	}

	// Creates the binding registered under the given id.
	class SwitchingProvider<T>(val component: AppComponent, val id: Int) : Provider<T> {
		@Suppress("UNCHECKED_CAST")
		override fun get(): T {
			// Each id maps to one provide method. Because of the unchecked cast, the caller's T
			// must match that method's return type, as in
			// SwitchingProvider<UploadRepository>(component, 24); otherwise the mismatch shows up
			// as a ClassCastException where the value is used. An id outside 0..46 throws
			// AssertionError.
			return when (id) {
				0 -> provideAnalyticsLogger() as T
				1 -> provideLifecycleListener() as T
				2 -> provideActivityLifecycleCallbacks() as T
				3 -> provideCustomerRepository() as T
				4 -> provideSessionManager() as T
				// Case 5 is the package-named private preferences file, not PreferenceManager's
				// default; case 34 supplies the default file.
				5 -> provideDefaultSharedPreferences() as T
				6 -> provideDatabase() as T
				7 -> provideMessageDao() as T
				8 -> provideCustomerDao() as T
				9 -> provideApiService() as T
				10 -> provideMoshiConverterFactory() as T
				11 -> provideMoshi() as T
				12 -> provideApiUrlProvider() as T
				13 -> provideResourceProvider() as T
				14 -> provideCustomerPagingRepository() as T
				15 -> provideRemoteKeyDao() as T
				16 -> provideFranchiseDao() as T
				17 -> provideVideoRepository() as T
				18 -> provideVideoDao() as T
				19 -> provideMediaFsService() as T
				20 -> provideFranchiseRepository() as T
				21 -> provideRepairOrderRepository() as T
				22 -> provideRepairOrderDao() as T
				23 -> provideCustomerVideoUploadRepository() as T
				24 -> provideUploadRepository() as T
				25 -> provideUploadDao() as T
				26 -> provideTransferUtility() as T
				27 -> provideDeviceInfo() as T
				28 -> provideRelativeDateFormatter() as T
				29 -> provideCustomerVideoUploadLocalStore() as T
				30 -> provideCustomerVideoUploadDao() as T
				31 -> provideUserRepository() as T
				32 -> provideUserDao() as T
				33 -> providePreferencesManager() as T
				34 -> provideDefaultSharedPreferences2() as T
				35 -> provideMpiLineRepository() as T
				36 -> provideMpiLineDao() as T
				37 -> provideMpiLineVideoUploadRepository() as T
				38 -> provideMpiLineVideoUploadDao() as T
				39 -> provideRepairOrderVideoUploadRepository() as T
				40 -> provideRepairOrderVideoUploadUploadDao() as T
				41 -> provideContactsRepository() as T
				42 -> providePushManager() as T
				43 -> provideUploadRepoAdapter() as T
				44 -> provideFeedRepository() as T
				45 -> provideAppManager() as T
				46 -> provideIntercomSessionSync() as T
				else -> throw AssertionError(id)
			}
		}

		/**
		 * Builds a new FirebaseAnalyticsLogger on the application context each time this case
		 * runs.
		 */
		private fun provideAnalyticsLogger(): AnalyticsLogger {
			return FirebaseAnalyticsLogger(provideApplicationContext(component))
		}

		/**
		 * Gets the ActivityLogger through activityLifecycleCallbacksProvider rather than
		 * constructing one, so the wrapper receives whatever that provider yields.
		 */
		private fun provideLifecycleListener(): LifecycleListener {
			return LifecycleCallbacksWrapper(component.activityLifecycleCallbacksProvider.get())
		}

		private fun provideActivityLifecycleCallbacks(): ActivityLogger {
			return ActivityLogger()
		}

		/**
		 * Assembles the messages repository. The remote source is built around the Retrofit
		 * service and then receives its resources provider, Moshi and session controller by field
		 * assignment before the repository is constructed.
		 */
		private fun provideCustomerRepository(): ProductRepository {
			val sessionManager = component.sessionManagerProvider.get()
			val messageDao = component.messageDaoProvider.get()
			val customerDao = component.customerDaoProvider.get()
			val remoteDataSource = MessageRemoteDataSource(component.apiServiceProvider.get())
			remoteDataSource.resourcesProvider = component.resourcesProviderProvider.get()
			remoteDataSource.moshi = component.moshiProvider.get()
			remoteDataSource.sessionManager = component.sessionManagerProvider.get()
			return MessagesRepositoryImpl(sessionManager, messageDao, customerDao, remoteDataSource)
		}

		/**
		 * The session store is built from the private preferences file, a fresh ResourceHelper,
		 * the Room database and the analytics logger. provideApiService, provideApiUrlProvider and
		 * every remote source depend on it, so the first use of any of them also builds the
		 * database instance.
		 */
		private fun provideSessionManager(): RecordingSessionController {
			val preferences = component.privateSharedPreferencesProvider.get()
			val resourceHelper = ResourceHelper()
			val database = component.appDatabaseProvider.get()
			val analyticsTracker = component.analyticsTrackerProvider.get()
			return SessionStore(preferences, resourceHelper, database, analyticsTracker)
		}

		private fun provideDefaultSharedPreferences(): SharedPreferences {
			val context = provideApplicationContext(component)
			// MODE_PRIVATE restricts the file to this app; the file is named after the package, so
			// it differs from PreferenceManager's default file used by case 34.
			return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
		}

		/**
		 * Keeps one Room database per process in AppDatabase.instance, which is shared even across
		 * component instances.
		 */
		private fun provideDatabase(): AppDatabase {
			val application: Application = Contexts.getApplication(component.contextModule.result)
			Preconditions.checkNotNull(application)
			// Double-checked locking: the unlocked read skips the lock once the instance exists,
			// and the second read inside synchronized stops two threads that both saw null from
			// building two databases.
			var database = AppDatabase.instance
			if (database == null) {
				synchronized(AppDatabase.Companion) {
					database = AppDatabase.instance
					if (database == null) {
						// fallbackToDestructiveMigration makes Room drop and recreate the tables
						// when the schema version changes without a matching migration, so local
						// data is lost instead of the app failing to open the database.
						database = Room.databaseBuilder(application, AppDatabase::class.java, "raldator-db")
							.fallbackToDestructiveMigration()
							.build()
						// The instance is published inside the lock so that the next caller's
						// unlocked read finds it.
						AppDatabase.instance = database
					}
				}
			}
			// The value is non-null here, because either the first read found an instance or the
			// locked block just assigned one.
			return database!!
		}

		/**
		 * Each DAO provider below follows the same steps: take the database from
		 * appDatabaseProvider, call its DAO accessor, and fail fast with a NullPointerException if
		 * that accessor returned null.
		 */
		private fun provideMessageDao(): MessageDao {
			val database = component.appDatabaseProvider.get()
			val messageDao = database.messageDao()
			Preconditions.checkNotNull(messageDao)
			return messageDao
		}

		private fun provideCustomerDao(): CustomerAssignmentApi {
			val database = component.appDatabaseProvider.get()
			val customerDao = database.customerDao()
			Preconditions.checkNotNull(customerDao)
			return customerDao
		}

		/**
		 * Builds the Retrofit service from an OkHttp client with auth and logging interceptors,
		 * the shared Moshi converter, and the base URL from ApiUrlProvider.
		 */
		private fun provideApiService(): RaldaTorService {
			val sessionManager = component.sessionManagerProvider.get()
			val interceptor = HttpLoggingInterceptor()
			// BASIC logs only the request and response lines, not headers or bodies.
			interceptor.level = HttpLoggingInterceptor.Level.BASIC
			val builder = OkHttpClient.Builder()
			// OkHttp runs application interceptors in the order they were added, so the logging
			// interceptor sees the request as AuthInterceptor passes it on.
			builder.addInterceptor(AuthInterceptor(sessionManager))
			builder.addInterceptor(interceptor)
			val unit = TimeUnit.SECONDS
			// Read and connect timeouts are 30 seconds each; the write timeout is not set and
			// keeps OkHttp's default.
			builder.readTimeout(30L, unit)
			builder.connectTimeout(30L, unit)
			val client = builder.build()
			val factory = component.moshiConverterFactoryProvider.get()
			val urlProvider = component.apiUrlProviderProvider.get()
			// The base URL is read once here and stays fixed in this Retrofit instance; Retrofit
			// rejects a base URL whose path does not end in a slash.
			val baseUrl = urlProvider.getBaseUrl()
			val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(factory).build()
			val service = retrofit.create(RaldaTorService::class.java)
			Preconditions.checkNotNull(service)
			return service
		}

		private fun provideMoshiConverterFactory(): MoshiConverterFactory {
			return MoshiConverterFactory.create(component.moshiProvider.get())
		}

		/**
		 * Moshi consults adapters in the order they were added, so LocalDateTimeAdapter handles
		 * its type before the reflective KotlinJsonAdapterFactory, which serves as the fallback
		 * for Kotlin classes.
		 */
		private fun provideMoshi(): Moshi {
			val builder = Moshi.Builder()
			builder.add(LocalDateTimeAdapter())
			builder.add(KotlinJsonAdapterFactory())
			return builder.build()
		}

		/**
		 * Built from the session controller; provideApiService reads getBaseUrl from this object.
		 */
		private fun provideApiUrlProvider(): ApiUrlProvider {
			return ApiUrlProviderImpl(component.sessionManagerProvider.get())
		}

		private fun provideResourceProvider(): ResourceProvider {
			return ResourceProvider(provideApplicationContext(component))
		}

		/**
		 * Customer repository over the customer, remote key and franchise DAOs, plus a
		 * CustomerRemoteDataSource set up the same way as in case 3.
		 */
		private fun provideCustomerPagingRepository(): CustomerRepository {
			val customerDao = component.customerDaoProvider.get()
			val remoteKeyDao = component.remoteKeyDaoProvider.get()
			val franchiseDao = component.franchiseDaoProvider.get()
			val remoteDataSource = CustomerRemoteDataSource(component.apiServiceProvider.get())
			remoteDataSource.resourcesProvider = component.resourcesProviderProvider.get()
			remoteDataSource.moshi = component.moshiProvider.get()
			remoteDataSource.sessionManager = component.sessionManagerProvider.get()
			return CustomerRepositoryImpl(customerDao, remoteKeyDao, franchiseDao, remoteDataSource)
		}

		private fun provideRemoteKeyDao(): RemoteKeyDao {
			val database = component.appDatabaseProvider.get()
			val remoteKeyDao = database.remoteKeyDao()
			Preconditions.checkNotNull(remoteKeyDao)
			return remoteKeyDao
		}

		private fun provideFranchiseDao(): FranchiseDao {
			val database = component.appDatabaseProvider.get()
			val franchiseDao = database.franchiseDao()
			Preconditions.checkNotNull(franchiseDao)
			return franchiseDao
		}

		/**
		 * Combines the video and remote key DAOs, a VideoRemoteDataSource and the media file store
		 * from fileManagerProvider.
		 */
		private fun provideVideoRepository(): VideosListRepository {
			val videoDao = component.videoDaoProvider.get()
			val remoteKeyDao = component.remoteKeyDaoProvider.get()
			val remoteDataSource = VideoRemoteDataSource(component.apiServiceProvider.get())
			remoteDataSource.resourcesProvider = component.resourcesProviderProvider.get()
			remoteDataSource.moshi = component.moshiProvider.get()
			remoteDataSource.sessionManager = component.sessionManagerProvider.get()
			val fileManager = component.fileManagerProvider.get()
			return VideoRepositoryImpl(videoDao, remoteKeyDao, remoteDataSource, fileManager)
		}

		private fun provideVideoDao(): RemoteKeyDao2 {
			val database = component.appDatabaseProvider.get()
			val videoDao = database.videoDao()
			Preconditions.checkNotNull(videoDao)
			return videoDao
		}

		/**
		 * Creates a MediaFileStore on the application context; cases 17 and 43 both receive it
		 * through fileManagerProvider.
		 */
		private fun provideMediaFsService(): RecordingStorage {
			return MediaFileStore(provideApplicationContext(component))
		}

		/**
		 * Needs only the franchise DAO and uses no network source.
		 */
		private fun provideFranchiseRepository(): ReminderRepository {
			return VideoRepositoryBridge(component.franchiseDaoProvider.get())
		}

		/**
		 * Repair order repository: the local DAO from case 22 plus a RepairOrderRemoteDataSource
		 * configured by field assignment.
		 */
		private fun provideRepairOrderRepository(): RepairOrderRepository {
			val repairOrderDao = component.repairOrderDaoProvider.get()
			val remoteDataSource = RepairOrderRemoteDataSource(component.apiServiceProvider.get())
			remoteDataSource.resourcesProvider = component.resourcesProviderProvider.get()
			remoteDataSource.moshi = component.moshiProvider.get()
			remoteDataSource.sessionManager = component.sessionManagerProvider.get()
			return RepairOrderRepositoryImpl(repairOrderDao, remoteDataSource)
		}

		private fun provideRepairOrderDao(): MessageDao3 {
			val database = component.appDatabaseProvider.get()
			val repairOrderDao = database.repairOrderDao()
			Preconditions.checkNotNull(repairOrderDao)
			return repairOrderDao
		}

		/**
		 * Uses only a VehicleRemoteDataSource, with no DAO, and returns it wrapped in a
		 * VehicleRepositoryImpl.
		 */
		private fun provideCustomerVideoUploadRepository(): VideoTagRepository {
			val remoteDataSource = VehicleRemoteDataSource(component.apiServiceProvider.get())
			remoteDataSource.resourcesProvider = component.resourcesProviderProvider.get()
			remoteDataSource.moshi = component.moshiProvider.get()
			remoteDataSource.sessionManager = component.sessionManagerProvider.get()
			return VehicleRepositoryImpl(remoteDataSource)
		}

		/**
		 * Case 24 is cached by DoubleCheck, so the upload DAO and TransferUtility it captures are
		 * the ones from its first call.
		 */
		private fun provideUploadRepository(): UploadRepository {
			return UploadRepositoryImpl(component.uploadDaoProvider.get(), component.transferUtilityProvider.get())
		}

		private fun provideUploadDao(): UploadDao {
			val database = component.appDatabaseProvider.get()
			val uploadDao = database.uploadDao()
			Preconditions.checkNotNull(uploadDao)
			return uploadDao
		}

		/**
		 * ClientConfiguration timeouts are in milliseconds, so the socket and connection timeouts
		 * are 50 seconds each.
		 */
		private fun provideTransferUtility(): TransferUtility {
			val context = provideApplicationContext(component)
			val configuration = ClientConfiguration()
			configuration.socketTimeout = 50000
			configuration.connectionTimeout = 50000
			// The same region is used for the Cognito credentials provider and the S3 client;
			// RegionUtils converts the Regions enum, by name, into the Region that the client
			// takes.
			val regions = Regions.US_EAST_1
			val s3Client = AmazonS3Client(CognitoCachingCredentialsProvider(context, regions), RegionUtils.getRegion(regions.getName()), configuration)
			// TransferUtility receives the application context of the context that
			// provideApplicationContext returned.
			return TransferUtility.builder()
				.s3Client(s3Client)
				.context(context.applicationContext)
				.build()
		}

		/**
		 * Cached by DoubleCheck, so one DeviceInfoImpl exists per component.
		 */
		private fun provideDeviceInfo(): DeviceInfo {
			return DeviceInfoImpl(provideApplicationContext(component))
		}

		private fun provideRelativeDateFormatter(): RelativeDateFormatter {
			return RelativeDateFormatter(provideApplicationContext(component))
		}

		/**
		 * Local store for customer video uploads, backed only by the DAO from case 30.
		 */
		private fun provideCustomerVideoUploadLocalStore(): NotificationStore {
			return CustomerVideoUploadRepositoryImpl(component.customerVideoUploadDaoProvider.get())
		}

		private fun provideCustomerVideoUploadDao(): CustomerVideoUploadDao2 {
			val database = component.appDatabaseProvider.get()
			val customerVideoUploadDao = database.customerVideoUploadDao()
			Preconditions.checkNotNull(customerVideoUploadDao)
			return customerVideoUploadDao
		}

		/**
		 * The session controller is passed twice: once set on the remote source and once to the
		 * repository constructor.
		 */
		private fun provideUserRepository(): VideoRepository {
			val userDao = component.userDaoProvider.get()
			val franchiseDao = component.franchiseDaoProvider.get()
			val remoteDataSource = UserRemoteDataSource(component.apiServiceProvider.get())
			remoteDataSource.resourcesProvider = component.resourcesProviderProvider.get()
			remoteDataSource.moshi = component.moshiProvider.get()
			remoteDataSource.sessionManager = component.sessionManagerProvider.get()
			val sessionManager = component.sessionManagerProvider.get()
			return UserRepositoryImpl(userDao, franchiseDao, remoteDataSource, sessionManager)
		}

		private fun provideUserDao(): UserDao {
			val database = component.appDatabaseProvider.get()
			val userDao = database.userDao()
			Preconditions.checkNotNull(userDao)
			return userDao
		}

		/**
		 * Passes both preference files, private first and default second, along with the resource
		 * provider. Both files are SharedPreferences, so a swapped argument order would still
		 * compile and go unnoticed.
		 */
		private fun providePreferencesManager(): RecordingPreferencesHolder {
			return PreferencesManagerImpl(component.privateSharedPreferencesProvider.get(), component.defaultSharedPreferencesProvider.get(), component.resourcesProviderProvider.get())
		}

		/**
		 * Returns PreferenceManager's default file for the application context, which is distinct
		 * from the package-named file in case 5.
		 */
		private fun provideDefaultSharedPreferences2(): SharedPreferences {
			val context = provideApplicationContext(component)
			return PreferenceManager.getDefaultSharedPreferences(context)
		}

		/**
		 * Takes the remote source first, then the MPI line DAO and the repair order DAO from case
		 * 22, in that argument order.
		 */
		private fun provideMpiLineRepository(): MpiLineRepository {
			val repairOrderDao = component.repairOrderDaoProvider.get()
			val mpiLineDao = component.mpiLineDaoProvider.get()
			val remoteDataSource = MpiLineRemoteDataSource(component.apiServiceProvider.get())
			remoteDataSource.resourcesProvider = component.resourcesProviderProvider.get()
			remoteDataSource.moshi = component.moshiProvider.get()
			remoteDataSource.sessionManager = component.sessionManagerProvider.get()
			return MpiLineRepositoryImpl(remoteDataSource, mpiLineDao, repairOrderDao)
		}

		private fun provideMpiLineDao(): MpiLineDao {
			val database = component.appDatabaseProvider.get()
			val mpiLineDao = database.mpiLineDao()
			Preconditions.checkNotNull(mpiLineDao)
			return mpiLineDao
		}

		/**
		 * Wraps only the MPI line video upload DAO from case 38.
		 */
		private fun provideMpiLineVideoUploadRepository(): AccountRepository {
			return MpiLineVideoUploadRepositoryImpl(component.mpiLineVideoUploadDaoProvider.get())
		}

		private fun provideMpiLineVideoUploadDao(): MpiLineDao2 {
			val database = component.appDatabaseProvider.get()
			val mpiLineVideoUploadDao = database.mpiLineVideoUploadDao()
			Preconditions.checkNotNull(mpiLineVideoUploadDao)
			return mpiLineVideoUploadDao
		}

		/**
		 * Wraps only the repair order video upload DAO from case 40.
		 */
		private fun provideRepairOrderVideoUploadRepository(): OrderRepository {
			return RepairOrderVideoUploadAdapter(component.repairOrderVideoUploadDaoProvider.get())
		}

		private fun provideRepairOrderVideoUploadUploadDao(): RepairOrderVideoUploadDao {
			val database = component.appDatabaseProvider.get()
			val repairOrderVideoUploadDao = database.repairOrderVideoUploadDao()
			Preconditions.checkNotNull(repairOrderVideoUploadDao)
			return repairOrderVideoUploadDao
		}

		/**
		 * Needs only the application context.
		 */
		private fun provideContactsRepository(): LocalSourceProvider {
			return ContactsRepositoryImpl(provideApplicationContext(component))
		}

		/**
		 * Creates OneSignalPushManager on the application context, once per component because case
		 * 42 is DoubleCheck-wrapped.
		 */
		private fun providePushManager(): NotificationHandler {
			return OneSignalPushManager(provideApplicationContext(component))
		}

		/**
		 * Adapter over the media file store from fileManagerProvider.
		 */
		private fun provideUploadRepoAdapter(): ReminderPreferenceSource {
			return UploadLookupAdapter(component.fileManagerProvider.get())
		}

		/**
		 * Authentication repository built from an AuthRemoteDataSource, configured like the other
		 * remote sources, and the franchise DAO.
		 */
		private fun provideFeedRepository(): SyncRemoteSource {
			val remoteDataSource = AuthRemoteDataSource(component.apiServiceProvider.get())
			remoteDataSource.resourcesProvider = component.resourcesProviderProvider.get()
			remoteDataSource.moshi = component.moshiProvider.get()
			remoteDataSource.sessionManager = component.sessionManagerProvider.get()
			val franchiseDao = component.franchiseDaoProvider.get()
			return AuthenticationRepositoryImpl(remoteDataSource, franchiseDao)
		}

		/**
		 * Has no dependencies; DoubleCheck keeps a single AppManagerImpl per component.
		 */
		private fun provideAppManager(): AppManager {
			return AppManagerImpl()
		}

		/**
		 * Passes the session controller to IntercomSessionSync; DoubleCheck caches the result, so
		 * later session changes reach it only through that shared controller.
		 */
		private fun provideIntercomSessionSync(): SessionInterceptorFactory {
			return IntercomSessionSync(component.sessionManagerProvider.get())
		}
	}
}
