/*
 * Maps each view model's class name to a Provider that builds that view model only when get() is
 * called. The Provider constructs the view model's use cases on the spot and takes repositories,
 * the session manager and other services from the application component's providers. Building the
 * map creates no view model, because the map holds only lambdas and just the looked-up entry runs.
 * Whether two reads of one provider give the same object depends on that provider's scope, which
 * this class does not set.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.talneno.viewmodel.TalneNoViewModel
import app.usecase.AddRepairOrderUseCase
import app.usecase.EncoderCallback
import app.usecase.FetchVideoUseCase
import app.usecase.FlushUploadsUseCase
import app.usecase.GetContactListUseCase
import app.usecase.GetContactUseCase
import app.usecase.GetCustomerUseCase
import app.usecase.GetCustomersUseCase
import app.usecase.GetFranchisesUseCase
import app.usecase.GetStatsUseCase
import app.usecase.GetVideoUseCase
import app.usecase.HomeRepository
import app.usecase.ImageFetchUseCase
import app.usecase.LazyListStateAdapter
import app.usecase.LoginUseCase
import app.usecase.RefreshSessionUseCase
import app.usecase.RepairOrderFilterUseCase
import app.usecase.UploadDependencies
import app.usecase.UrlProviderHolder
import com.raldator.androidapp.presentation.activities.MainViewModel
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserViewModel
import com.raldator.androidapp.presentation.browsers.customer.CustomerBrowserViewModel
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserViewModel
import com.raldator.androidapp.presentation.common.dialog.change_franchise.ChangeFranchiseViewModel
import com.raldator.androidapp.presentation.common.dialog.logout.LogoutViewModel
import com.raldator.androidapp.presentation.customers.CustomersViewModel
import com.raldator.androidapp.presentation.home.HomeViewModel
import com.raldator.androidapp.presentation.login.LoginViewModel
import com.raldator.androidapp.presentation.login.web_login.LoginWebViewModel
import com.raldator.androidapp.presentation.messages.ia_assist.AiAssistViewModel
import com.raldator.androidapp.presentation.more.MoreViewModel
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderViewModel
import com.raldator.androidapp.presentation.session_expired.SessionExpiredViewModel
import com.raldator.androidapp.presentation.stats.StatsViewModel
import com.raldator.androidapp.presentation.upload_videos.UploadVideosQueueViewModel
import com.raldator.androidapp.presentation.videos.VideosViewModel
import javax.inject.Provider
import session.SessionHolder
import usecase.GetAllCustomers
import viewmodel.VinScannerViewModel

/**
 * View-model component: makes the view models that ActivityComponent keys by class name (the
 * @HiltViewModel classes), each new on every get, from the bindings of the application component.
 * One is built per view model created, by ModuleHolder.buildViewModelComponent.
 */
class ViewModelComponentImpl(
    val appComponent: AppComponent,
    val singletonComponent: SingletonComponent
) : FragmentComponentBase() {

    /**
     * Each read wraps the session manager in a new EncoderCallback, as FragmentComponentImpl does.
     */
    private val startupHelper: EncoderCallback
        get() = EncoderCallback(appComponent.sessionManagerProvider.get())

    /**
     * A new map is built on every call. The keys are Class.getName values, so a lookup must use
     * that same binary name, and a class not listed has no entry. All 19 keys are distinct, so
     * mapOf drops none.
     */
    override fun getViewModelMap(): Map<String, Provider<ViewModel>> = mapOf(
        AddRepairOrderViewModel::class.java.name to Provider<ViewModel> {
            // startupHelper is read twice here. The view model and AddRepairOrderUseCase therefore
            // each receive their own EncoderCallback, both wrapping a session manager from the
            // same provider.
            AddRepairOrderViewModel(
                startupHelper,
                appComponent.resourcesProviderProvider.get(),
                AddRepairOrderUseCase(appComponent.repairOrderRepositoryProvider.get(), startupHelper)
            )
        },
        AiAssistViewModel::class.java.name to Provider<ViewModel> {
            // Built straight on the customer repository, with no use case in between.
            AiAssistViewModel(appComponent.customerRepositoryProvider.get())
        },
        ChangeFranchiseViewModel::class.java.name to Provider<ViewModel> {
            // franchiseRepositoryProvider is read twice, once for ChangeFranchiseUseCase and once
            // for GetFranchisesUseCase. Whether both get one instance depends on that provider's
            // scope.
            ChangeFranchiseViewModel(
                startupHelper,
                app.usecase.ChangeFranchiseUseCase(
                    appComponent.userRepositoryProvider.get(),
                    appComponent.franchiseRepositoryProvider.get(),
                    appComponent.sessionManagerProvider.get()
                ),
                GetFranchisesUseCase(appComponent.franchiseRepositoryProvider.get())
            )
        },
        ContactBrowserViewModel::class.java.name to Provider<ViewModel> {
            // Both contact use cases are built over the same provider's repository.
            ContactBrowserViewModel(
                appComponent.resourcesProviderProvider.get(),
                GetContactListUseCase(appComponent.contactsRepositoryProvider.get()),
                GetContactUseCase(appComponent.contactsRepositoryProvider.get())
            )
        },
        CustomerBrowserViewModel::class.java.name to Provider<ViewModel> {
            CustomerBrowserViewModel(
                appComponent.resourcesProviderProvider.get(),
                GetCustomersUseCase(appComponent.customerPagingRepositoryProvider.get())
            )
        },
        CustomersViewModel::class.java.name to Provider<ViewModel> {
            // GetAllCustomers, GetCustomerUseCase and the view model each read the providers
            // separately: the paging repository twice and the session manager twice.
            CustomersViewModel(
                GetAllCustomers(
                    appComponent.customerPagingRepositoryProvider.get(),
                    appComponent.sessionManagerProvider.get()
                ),
                GetCustomerUseCase(appComponent.customerPagingRepositoryProvider.get()),
                appComponent.sessionManagerProvider.get(),
                appComponent.pushManagerProvider.get()
            )
        },
        ImageBrowserViewModel::class.java.name to Provider<ViewModel> {
            // The image fetch use case takes the upload repository adapter, not the upload
            // repository used by LogoutViewModel and UploadVideosQueueViewModel.
            ImageBrowserViewModel(
                appComponent.resourcesProviderProvider.get(),
                ImageFetchUseCase(appComponent.uploadRepoAdapterProvider.get())
            )
        },
        LoginViewModel::class.java.name to Provider<ViewModel> { LoginViewModel() },
        LoginWebViewModel::class.java.name to Provider<ViewModel> {
            // appModule is passed as a field of the component rather than through a provider, so
            // LoginUseCase receives that one object. The session manager is read three times, for
            // the view model, SessionHolder and LoginUseCase.
            LoginWebViewModel(
                appComponent.sessionManagerProvider.get(),
                SessionHolder(appComponent.sessionManagerProvider.get()),
                LoginUseCase(
                    appComponent.feedRepositoryProvider.get(),
                    appComponent.sessionManagerProvider.get(),
                    appComponent.appModule,
                    appComponent.pushManagerProvider.get(),
                    appComponent.analyticsTrackerProvider.get()
                ),
                appComponent.resourcesProviderProvider.get(),
                appComponent.apiUrlProviderProvider.get()
            )
        },
        LogoutViewModel::class.java.name to Provider<ViewModel> {
            // Combines a session refresh over the feed repository, push manager and session
            // manager with a flush of the upload repository.
            LogoutViewModel(
                RefreshSessionUseCase(
                    appComponent.feedRepositoryProvider.get(),
                    appComponent.pushManagerProvider.get(),
                    appComponent.sessionManagerProvider.get()
                ),
                FlushUploadsUseCase(appComponent.uploadRepositoryProvider.get())
            )
        },
        MainViewModel::class.java.name to Provider<ViewModel> { MainViewModel(startupHelper) },
        MoreViewModel::class.java.name to Provider<ViewModel> {
            // Takes startupHelper, so this view model gets an EncoderCallback of its own. The API
            // URL provider comes wrapped in UrlProviderHolder.
            MoreViewModel(
                startupHelper,
                app.usecase.RepairOrderRemoteDataSource(appComponent.franchiseRepositoryProvider.get()),
                UrlProviderHolder(appComponent.apiUrlProviderProvider.get()),
                appComponent.intercomSessionSyncProvider.get()
            )
        },
        TalneNoViewModel::class.java.name to Provider<ViewModel> {
            // RepairOrderFilterUseCase takes the session manager and the repair order repository,
            // while the relative date formatter goes straight to the view model.
            TalneNoViewModel(
                RepairOrderFilterUseCase(
                    appComponent.sessionManagerProvider.get(),
                    appComponent.repairOrderRepositoryProvider.get()
                ),
                appComponent.relativeDateFormatterProvider.get()
            )
        },
        HomeViewModel::class.java.name to Provider<ViewModel> {
            // HomeRepository is built here from the user repository and the session manager, so
            // each HomeViewModel gets its own HomeRepository object.
            HomeViewModel(
                startupHelper,
                HomeRepository(appComponent.userRepositoryProvider.get(), appComponent.sessionManagerProvider.get())
            )
        },
        SessionExpiredViewModel::class.java.name to Provider<ViewModel> {
            // The session manager reaches this view model only wrapped in its nested Services
            // class.
            SessionExpiredViewModel(SessionExpiredViewModel.Services(appComponent.sessionManagerProvider.get()))
        },
        StatsViewModel::class.java.name to Provider<ViewModel> {
            // GetStatsUseCase reads both the user repository and the session manager.
            StatsViewModel(
                GetStatsUseCase(appComponent.userRepositoryProvider.get(), appComponent.sessionManagerProvider.get())
            )
        },
        VideosViewModel::class.java.name to Provider<ViewModel> {
            // videoRepositoryProvider is read four times, once for each helper, and startupHelper
            // adds one more EncoderCallback.
            VideosViewModel(
                UploadDependencies(appComponent.videoRepositoryProvider.get(), appComponent.sessionManagerProvider.get()),
                LazyListStateAdapter(appComponent.videoRepositoryProvider.get()),
                GetVideoUseCase(appComponent.videoRepositoryProvider.get()),
                FetchVideoUseCase(appComponent.videoRepositoryProvider.get()),
                startupHelper
            )
        },
        UploadVideosQueueViewModel::class.java.name to Provider<ViewModel> {
            // The upload repository is handed over directly rather than through a use case.
            UploadVideosQueueViewModel(
                appComponent.uploadRepositoryProvider.get(),
                appComponent.relativeDateFormatterProvider.get()
            )
        },
        VinScannerViewModel::class.java.name to Provider<ViewModel> { VinScannerViewModel() }
    )
}
