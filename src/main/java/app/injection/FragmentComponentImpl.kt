/*
 * Wires dependencies into fragments and dialogs for one fragment-level component, taking almost
 * every object from the AppComponent it is given. Nineteen view model factories are exposed as
 * provider fields, each a SwitchingProvider keyed by a number from 0 to 18. Each is wrapped in
 * DoubleCheck, so its factory is built on the first get() and then reused for the life of this
 * component. Most inject methods copy an analytics tracker, a toast helper and one of those cached
 * factories into fields of the target. Each factory's create() call then pulls repositories and
 * the session manager from AppComponent and builds new use cases around them. The helper
 * properties near the end are getters that build a new object on every read.
 */
package app.injection

import android.content.Context
import app.presentation.util.TrackingContext
import app.support.RecordingCleaner
import app.usecase.ChangeFranchiseUseCase
import app.usecase.CreateCustomerUseCase
import app.usecase.CreateThumbnailUseCase
import app.usecase.DeleteVideoUseCase
import app.usecase.DuplicateRepairOrderUseCase
import app.usecase.EditCustomerUseCase
import app.usecase.EncoderCallback
import app.usecase.FileManagerHolder
import app.usecase.FlushUploadsUseCase
import app.usecase.GetCustomerDetailsUseCase
import app.usecase.GetMessagesAndMarkAsReadUseCase
import app.usecase.GetRepairOrderUseCase
import app.usecase.GetRepairOrderVideoUploadListUseCase
import app.usecase.GetUnreadMessagesUseCase
import app.usecase.MarkAsSentByWhatsAppUseCase
import app.usecase.MediaConverterHolder
import app.usecase.ObserveVideoUploadUseCase
import app.usecase.PostOnSocialUseCase
import app.usecase.PreferencesHolder
import app.usecase.ProductStockUseCase
import app.usecase.ProductUseCase
import app.usecase.ReminderUseCase
import app.usecase.RepairOrderFilterUseCase
import app.usecase.SendMessageUseCase
import app.usecase.SendRepairOrderVideoUseCase
import app.usecase.SendVideoInfoUseCase
import app.usecase.SendVideoUseCase
import app.usecase.SearchVideosUseCase
import app.usecase.UpdateMpiLineParametersUseCase
import app.usecase.UpdateRepairOrderUseCase
import app.usecase.UpdateVideoUseCase
import app.usecase.UploadFileUseCase
import app.usecase.UploadQueue
import app.usecase.VehicleFetchUseCase
import app.usecase.VideoRepository
import app.util.ToastUtil
import com.raldator.androidapp.domain.entity.MpiLine
import com.raldator.androidapp.domain.entity.RepairOrderState
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.Vehicle
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.InitFragment
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserFragment
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsDialog
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsViewModel
import com.raldator.androidapp.presentation.browsers.customer.CustomerBrowserFragment
import com.raldator.androidapp.presentation.browsers.image.ImageBrowserFragment
import com.raldator.androidapp.presentation.browsers.repair_order.RepairOrderBrowserFragment
import com.raldator.androidapp.presentation.browsers.repair_order.RepairOrderBrowserViewModel
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserFragment
import com.raldator.androidapp.presentation.browsers.vehicle.VehicleBrowserViewModel
import com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner.VinScannerFragment
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserFragment
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserViewModel
import com.raldator.androidapp.presentation.common.dialog.change_franchise.ChangeFranchiseDialog
import com.raldator.androidapp.presentation.common.dialog.logout.LogoutDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListViewModel
import com.raldator.androidapp.presentation.customers.CustomersFragment
import com.raldator.androidapp.presentation.customers.dialog.new_customer.NewCustomerDialog
import com.raldator.androidapp.presentation.customers.dialog.new_customer.NewCustomerViewModel
import com.raldator.androidapp.presentation.home.HomeFragment
import com.raldator.androidapp.presentation.login.LoginFragment
import com.raldator.androidapp.presentation.mainmenu.MainMenuFragment
import com.raldator.androidapp.presentation.mainmenu.MainMenuTab
import com.raldator.androidapp.presentation.mainmenu.MainMenuViewModel
import com.raldator.androidapp.presentation.messages.MessagesFragment
import com.raldator.androidapp.presentation.messages.MessagesViewModel
import com.raldator.androidapp.presentation.messages.edit_info.EditCustomerDialog
import com.raldator.androidapp.presentation.messages.edit_info.EditCustomerViewModel
import com.raldator.androidapp.presentation.messages.ia_assist.AiAssistDialog
import com.raldator.androidapp.presentation.messages.send_vehicle.SendVehicleDialog
import com.raldator.androidapp.presentation.messages.send_vehicle.SendVehicleViewModel
import com.raldator.androidapp.presentation.more.MoreFragment
import com.raldator.androidapp.presentation.record.RecordFragment
import com.raldator.androidapp.presentation.record.RecordSettingsFragment
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import com.raldator.androidapp.presentation.record.RecordViewModel
import com.raldator.androidapp.presentation.repair_orders.add_repair_order.AddRepairOrderDialog
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderDialog
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderViewModel
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineFragment
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineViewModel
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailFragment
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailViewModel
import com.raldator.androidapp.presentation.repair_orders.repair_order_list.TalneNoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.send_video.SendVideoViewModel
import com.raldator.androidapp.presentation.stats.StatsFragment
import com.raldator.androidapp.presentation.upload_videos.UploadVideosQueueFragment
import com.raldator.androidapp.presentation.video_player.VideoPlayerFragment
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import com.raldator.androidapp.presentation.video_player.VideoPlayerViewModel
import com.raldator.androidapp.presentation.videos.VideosFragment
import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateVideoDialog
import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateVideoViewModel
import com.raldator.androidapp.presentation.videos.dialogs.post_on_social.PostOnSocialDialog
import com.raldator.androidapp.presentation.videos.dialogs.post_on_social.PostOnSocialDialogViewModel
import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.SendByWhatsAppDialog
import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.SendByWhatsAppViewModel
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import util.ConnectivityUtil

/**
 * appComponent supplies every provider used by the inject methods and the factories, while
 * parentComponent is read only by subcomponentBuilder.
 */
class FragmentComponentImpl(
    val appComponent: AppComponent,
    singletonComponent: SingletonComponent,
    val parentComponent: ActivityComponent
) : FullComponentBase() {
    /**
     * Id 0 selects the ContactDetailsFactoryImpl branch of SwitchingProvider.get().
     * DoubleCheck.provider defers that call until the first get() and then returns the same object
     * on every later call, so all contact detail dialogs injected through this component share one
     * factory. Each id must name the branch whose object implements the field's type. The cast
     * inside get() is unchecked, so a mismatch would surface only as a ClassCastException where
     * the factory is assigned.
     */
    val contactDetailsProvider: Provider<ContactDetailsViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<ContactDetailsViewModel.Factory>(appComponent, this, 0))

    /**
     * Id 1: this factory takes only a repair order number, and the resources source and a new
     * RepairOrderFilterUseCase are added inside create().
     */
    val repairOrderProvider: Provider<RepairOrderBrowserViewModel.BrowserViewModelAssistedFactory> =
        DoubleCheck.provider(SwitchingProvider<RepairOrderBrowserViewModel.BrowserViewModelAssistedFactory>(appComponent, this, 1))

    /**
     * Id 2 follows the same pattern as id 1 for vehicles: it is keyed by a stock number and backed
     * by a VehicleFetchUseCase.
     */
    val vehicleProvider: Provider<VehicleBrowserViewModel.VehicleBrowserViewModelFactory> =
        DoubleCheck.provider(SwitchingProvider<VehicleBrowserViewModel.VehicleBrowserViewModelFactory>(appComponent, this, 2))

    /**
     * Id 3 creates video browser view models from an id and a VideosType. Its branch passes these
     * two to the constructor in the opposite order.
     */
    val videoBrowserProvider: Provider<VideoBrowserViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<VideoBrowserViewModel.Factory>(appComponent, this, 3))

    /**
     * Id 4 returns an OptionListFactoryImpl. Unlike the other provider fields, this one is visible
     * only inside its module.
     */
    internal
    val optionListProvider: Provider<OptionListViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<OptionListViewModel.Factory>(appComponent, this, 4))

    /**
     * Id 5 builds new-customer view models from a first name, last name and phone, plus a new
     * CreateCustomerUseCase per call.
     */
    val newCustomerProvider: Provider<NewCustomerViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<NewCustomerViewModel.Factory>(appComponent, this, 5))

    /**
     * Id 6: each main menu view model gets the tab passed to create() and its own EncoderCallback
     * from delegatingStartupHelper.
     */
    val mainMenuProvider: Provider<MainMenuViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<MainMenuViewModel.Factory>(appComponent, this, 6))

    /**
     * Id 7 has the longest constructor list of the factories here. Its view models are keyed by a
     * customer id, and the same factory object is handed to MessagesFragment on every injection.
     */
    val messagesProvider: Provider<MessagesViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<MessagesViewModel.Factory>(appComponent, this, 7))

    /**
     * Id 8 edits an existing customer, so unlike id 5 its create() also takes a customer id ahead
     * of the name and phone.
     */
    val editCustomerProvider: Provider<EditCustomerViewModel.EditCustomerViewModelAssistedFactory> =
        DoubleCheck.provider(SwitchingProvider<EditCustomerViewModel.EditCustomerViewModelAssistedFactory>(appComponent, this, 8))

    /**
     * Id 9 needs only the vehicle passed to create() and the session manager.
     */
    val sendVehicleProvider: Provider<SendVehicleViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<SendVehicleViewModel.Factory>(appComponent, this, 9))

    /**
     * Id 10 wraps recording helpers around the device info, preferences and file manager
     * providers, building all of them again on each create().
     */
    val recordProvider: Provider<RecordViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<RecordViewModel.Factory>(appComponent, this, 10))

    /**
     * Id 11 pairs a repair order id with a new DuplicateRepairOrderUseCase over the repair order
     * repository.
     */
    val duplicateRepairOrderProvider: Provider<DuplicateRepairOrderViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<DuplicateRepairOrderViewModel.Factory>(appComponent, this, 11))

    /**
     * Id 12 and id 13 each build their own UpdateMpiLineParametersUseCase from the MPI line
     * repository on every create() call.
     */
    val mpiLineProvider: Provider<MpiLineViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<MpiLineViewModel.Factory>(appComponent, this, 12))

    /**
     * Id 13 takes both the repair order id and its number, and builds the largest group of repair
     * order use cases.
     */
    val repairOrderDetailProvider: Provider<RepairOrderDetailViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<RepairOrderDetailViewModel.Factory>(appComponent, this, 13))

    /**
     * Id 14 shares the ChangeFranchiseUseCase builder with id 7 through createUseCaseSet in the
     * companion.
     */
    val sendVideoProvider: Provider<SendVideoViewModel.Factory> =
        DoubleCheck.provider(SwitchingProvider<SendVideoViewModel.Factory>(appComponent, this, 14))

    /**
     * Id 15 takes four arguments that are reordered before they reach the VideoPlayerViewModel
     * constructor.
     */
    val videoPlayerProvider: Provider<VideoPlayerViewModel.ViewModelFactory> =
        DoubleCheck.provider(SwitchingProvider<VideoPlayerViewModel.ViewModelFactory>(appComponent, this, 15))

    /**
     * Id 16 is keyed by a video id string, not a numeric id like the repair order factories.
     */
    val duplicateVideoProvider: Provider<DuplicateVideoViewModel.AssistedFactory> =
        DoubleCheck.provider(SwitchingProvider<DuplicateVideoViewModel.AssistedFactory>(appComponent, this, 16))

    /**
     * Id 17 takes a video id and a banner string and passes both unchanged to the view model.
     */
    val postOnSocialProvider: Provider<PostOnSocialDialogViewModel.PostOnSocialViewModelFactory> =
        DoubleCheck.provider(SwitchingProvider<PostOnSocialDialogViewModel.PostOnSocialViewModelFactory>(appComponent, this, 17))

    /**
     * Id 18: its factory type is SendByWhatsAppViewModel.ContactDetailsViewModelFactory, which is
     * a different type from the ContactDetailsViewModel.Factory served at id 0.
     */
    val sendByWhatsAppProvider: Provider<SendByWhatsAppViewModel.ContactDetailsViewModelFactory> =
        DoubleCheck.provider(SwitchingProvider<SendByWhatsAppViewModel.ContactDetailsViewModelFactory>(appComponent, this, 18))

    /**
     * Read through on every access, so this component always hands out the parent
     * ActivityComponent's builder and holds none of its own.
     */
    override val subcomponentBuilder
        get() = parentComponent.subcomponentBuilder

    /**
     * This dialog receives only a toast helper. The getter builds a new ToastUtil bound to the
     * application context for this call.
     */
    override fun injectChangeFranchiseDialog(changeFranchiseDialog: ChangeFranchiseDialog) {
        changeFranchiseDialog.toastUtil = this.fragmenttoastHelper
    }

    /**
     * The tracker is fetched from the app component's provider at injection time rather than being
     * stored on this component.
     */
    override fun injectContactBrowserFragment(contactBrowserFragment: ContactBrowserFragment) {
        contactBrowserFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
    }

    /**
     * The factory assigned is the instance cached by contactDetailsProvider, so later dialogs
     * reuse it, while each view model it creates is a new object.
     */
    override fun injectContactDetailsDialog(contactDetailsDialog: ContactDetailsDialog) {
        contactDetailsDialog.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        contactDetailsDialog.viewModelFactory = contactDetailsProvider.get()
    }

    /**
     * Tracker plus a new toast helper, the same pair given to the customers, home, image browser
     * and login screens below.
     */
    override fun injectCustomerBrowserFragment(customerBrowserFragment: CustomerBrowserFragment) {
        customerBrowserFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        customerBrowserFragment.toastUtil = this.fragmenttoastHelper
    }

    /**
     * Same two fields as CustomerBrowserFragment: a tracker and a toast helper built for this
     * fragment alone.
     */
    override fun injectCustomersFragment(customersFragment: CustomersFragment) {
        customersFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        customersFragment.toastUtil = this.fragmenttoastHelper
    }

    /**
     * Tracker and toast helper only; this fragment gets no view model factory from this component.
     */
    override fun injectHomeFragment(homeFragment: HomeFragment) {
        homeFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        homeFragment.toastUtil = this.fragmenttoastHelper
    }

    /**
     * Receives the same tracker and toast pair as the other browser fragments.
     */
    override fun injectImageBrowserFragment(imageBrowserFragment: ImageBrowserFragment) {
        imageBrowserFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        imageBrowserFragment.toastUtil = this.fragmenttoastHelper
    }

    /**
     * Login gets the tracker and a toast helper; nothing session-related is injected here.
     */
    override fun injectLoginFragment(loginFragment: LoginFragment) {
        loginFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        loginFragment.toastUtil = this.fragmenttoastHelper
    }

    override fun injectLogoutDialog(logoutDialog: LogoutDialog) {
        // The toast helper is built but not kept by the dialog
        this.fragmenttoastHelper
    }

    /**
     * The factory assigned is the id 7 one. The customer id for a conversation is supplied only
     * later, when create() is called on it.
     */
    override fun injectMessagesFragment(messagesFragment: MessagesFragment) {
        messagesFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        mediaHelper
        messagesFragment.viewModelFactory = messagesProvider.get()
        messagesFragment.toastUtil = this.fragmenttoastHelper
    }

    /**
     * Alongside the usual tracker and toast helper, this fragment receives prefs, filled from the
     * app component's urlProviderSource at injection time.
     */
    override fun inject(moreFragment: MoreFragment) {
        moreFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        mediaHelper
        moreFragment.toastUtil = this.fragmenttoastHelper
        moreFragment.prefs = appComponent.urlProviderSource.get()
    }

    /**
     * strRes comes from the same resources source that the id 10 factory passes into each
     * RecordViewModel it creates.
     */
    override fun inject(recordFragment: RecordFragment) {
        recordFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        recordFragment.strRes = appComponent.resourcesProviderSource.get()
        recordFragment.toastUtil = this.fragmenttoastHelper
        recordFragment.viewModelFactory = recordProvider.get()
    }

    /**
     * The factory assigned builds browser view models per repair order number through id 1.
     */
    override fun injectRepairOrderBrowserFragment(repairOrderBrowserFragment: RepairOrderBrowserFragment) {
        repairOrderBrowserFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        repairOrderBrowserFragment.toastUtil = this.fragmenttoastHelper
        repairOrderBrowserFragment.viewModelFactory = repairOrderProvider.get()
    }

    /**
     * startupHelper is a new EncoderCallback wrapping the session manager, and fileManager comes
     * straight from the app component's provider.
     */
    override fun injectInitFragment(initFragment: InitFragment) {
        initFragment.startupHelper = this.delegatingStartupHelper
        appComponent.sessionManagerProvider.get()
        initFragment.fileManager = appComponent.fileManagerProvider.get()
        initFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
    }

    /**
     * The main menu gets no toast helper, only the tracker and the id 6 factory.
     */
    override fun injectMainMenuFragment(mainMenuFragment: MainMenuFragment) {
        mainMenuFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        mainMenuFragment.viewModelFactory = mainMenuProvider.get()
    }

    /**
     * Only the analytics tracker is injected into the record settings screen.
     */
    override fun inject(recordSettingsFragment: RecordSettingsFragment) {
        recordSettingsFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
    }

    /**
     * This fragment gets the same single tracker injection as RecordSettingsFragment.
     */
    override fun inject(recordDeepLinkFragment: com.raldator.androidapp.presentation.record.RecordDeepLinkFragment) {
        recordDeepLinkFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
    }

    /**
     * The new-customer dialog receives a toast helper and the id 5 factory but no analytics
     * tracker.
     */
    override fun injectNewCustomerDialog(newCustomerDialog: NewCustomerDialog) {
        newCustomerDialog.toastUtil = this.fragmenttoastHelper
        newCustomerDialog.viewModelFactory = newCustomerProvider.get()
    }

    /**
     * Tracker and toast helper only, matching the other list fragments.
     */
    override fun injectTalneNoFragment(talneNoFragment: TalneNoFragment) {
        talneNoFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        talneNoFragment.toastUtil = this.fragmenttoastHelper
    }

    /**
     * A new ConnectivityUtil is built for each injection from the application context, so
     * fragments never share one.
     */
    override fun injectVideosFragment(videosFragment: VideosFragment) {
        videosFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        videosFragment.connectivityUtil = ConnectivityUtil(AppComponent.provideApplicationContext(appComponent))
        appComponent.connectivityMonitorProvider.get()
        videosFragment.toastUtil = this.fragmenttoastHelper
    }

    /**
     * The stats screen has only its tracker field set.
     */
    override fun injectStatsFragment(statsFragment: StatsFragment) {
        statsFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        this.fragmenttoastHelper
    }

    /**
     * Only the id 9 factory is set; this dialog receives neither a tracker nor a toast helper.
     */
    override fun inject(sendVehicleDialog: SendVehicleDialog) {
        sendVehicleDialog.viewModelFactory = sendVehicleProvider.get()
    }

    /**
     * Fills the tracker, the id 12 factory and a toast helper on the MPI line fragment.
     */
    override fun onAction(mpiLineFragment: MpiLineFragment) {
        mpiLineFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        mpiLineFragment.viewModelFactory = mpiLineProvider.get()
        mpiLineFragment.toastUtil = this.fragmenttoastHelper
    }

    /**
     * The dialog receives a toast helper and the id 16 factory, which builds a view model per
     * video id.
     */
    override fun injectDuplicateVideoDialog(dialogFragment: DuplicateVideoDialog) {
        dialogFragment.toastUtil = this.fragmenttoastHelper
        dialogFragment.viewModelFactory = duplicateVideoProvider.get()
    }

    /**
     * The factory assigned here produces view models for an id and a VideosType through id 3.
     */
    override fun injectVideoBrowserFragment(videoBrowserFragment: VideoBrowserFragment) {
        videoBrowserFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        videoBrowserFragment.toastUtil = this.fragmenttoastHelper
        videoBrowserFragment.viewModelFactory = videoBrowserProvider.get()
    }

    /**
     * The VIN scanner receives only the analytics tracker.
     */
    override fun injectVinScannerFragment(vinScannerFragment: VinScannerFragment) {
        vinScannerFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
    }

    /**
     * The upload queue screen receives only the analytics tracker.
     */
    override fun injectFragment(uploadVideosQueueFragment: UploadVideosQueueFragment) {
        uploadVideosQueueFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
    }

    /**
     * The AI assist dialog gets a toast helper and nothing else.
     */
    override fun inject(aiAssistDialog: AiAssistDialog) {
        aiAssistDialog.toastUtil = this.fragmenttoastHelper
    }

    /**
     * The factory is set before the toast helper; the two assignments are independent, so their
     * order has no effect on the result.
     */
    override fun injectEditCustomerDialog(editCustomerDialog: EditCustomerDialog) {
        editCustomerDialog.viewModelFactory = editCustomerProvider.get()
        editCustomerDialog.toastUtil = this.fragmenttoastHelper
    }

    /**
     * The option list dialog gets the tracker and the id 4 factory, which passes its four
     * arguments straight through.
     */
    override fun injectOptionListDialog(optionListDialog: OptionListDialog) {
        optionListDialog.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        optionListDialog.viewModelFactory = optionListProvider.get()
    }

    /**
     * Gets only a toast helper; no view model factory is injected for adding a repair order.
     */
    override fun inject(addRepairOrderDialog: AddRepairOrderDialog) {
        addRepairOrderDialog.toastUtil = this.fragmenttoastHelper
    }

    /**
     * Wires the id 13 factory, whose create() builds the repair order use cases from the app
     * component's providers.
     */
    override fun injectRepairOrderDetailFragment(repairOrderDetailFragment: RepairOrderDetailFragment) {
        repairOrderDetailFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        repairOrderDetailFragment.viewModelFactory = repairOrderDetailProvider.get()
        repairOrderDetailFragment.toastUtil = this.fragmenttoastHelper
    }

    /**
     * Toast helper and the id 11 factory, which duplicates by repair order id.
     */
    override fun injectDuplicateRepairOrderDialog(duplicateRepairOrderDialog: DuplicateRepairOrderDialog) {
        duplicateRepairOrderDialog.toastUtil = this.fragmenttoastHelper
        duplicateRepairOrderDialog.viewModelFactory = duplicateRepairOrderProvider.get()
    }

    /**
     * Tracker, toast helper and the id 14 factory are set, in that order.
     */
    override fun attach(sendVideoFragment: SendVideoFragment) {
        sendVideoFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        sendVideoFragment.toastUtil = this.fragmenttoastHelper
        sendVideoFragment.viewModelFactory = sendVideoProvider.get()
    }

    /**
     * Besides the tracker and toast helper, the dialog gets the id 18 factory, keyed by video id,
     * phone and name.
     */
    override fun injectSendByWhatsAppDialog(sendByWhatsAppDialog: SendByWhatsAppDialog) {
        mediaHelper
        sendByWhatsAppDialog.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        sendByWhatsAppDialog.toastUtil = this.fragmenttoastHelper
        sendByWhatsAppDialog.viewModelFactory = sendByWhatsAppProvider.get()
    }

    /**
     * Toast helper and the id 17 factory only; no tracker is set on this dialog.
     */
    override fun injectPostOnSocialDialog(postOnSocialDialog: PostOnSocialDialog) {
        postOnSocialDialog.toastUtil = this.fragmenttoastHelper
        postOnSocialDialog.viewModelFactory = postOnSocialProvider.get()
    }

    /**
     * Tracker, toast helper and the id 2 factory, which builds view models per stock number.
     */
    override fun bindTo(vehicleBrowserFragment: VehicleBrowserFragment) {
        vehicleBrowserFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        vehicleBrowserFragment.toastUtil = this.fragmenttoastHelper
        vehicleBrowserFragment.viewModelFactory = vehicleProvider.get()
    }

    /**
     * No toast helper; the player gets the tracker and the id 15 factory.
     */
    override fun injectVideoPlayerFragment(videoPlayerFragment: VideoPlayerFragment) {
        videoPlayerFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
        videoPlayerFragment.viewModelFactory = videoPlayerProvider.get()
    }


    /**
     * Each read builds a new TrackingContext from the application context and a tracker fetched at
     * that moment. Nothing is cached, so two reads give two objects.
     */
    val mediaHelper: TrackingContext
        get() = TrackingContext(
            AppComponent.provideApplicationContext(appComponent),
            appComponent.analyticsTrackerProvider.get()
        )

    /**
     * Each read wraps the current session manager in a new EncoderCallback. InitFragment and the
     * view models from ids 6, 7, 13 and 14 therefore each receive their own instance.
     */
    val delegatingStartupHelper: EncoderCallback
        get() = EncoderCallback(appComponent.sessionManagerProvider.get())

    /**
     * Built anew on every read and bound to the application context, so no fragment or dialog
     * shares a ToastUtil or its lastMessage with another.
     */
    val fragmenttoastHelper: ToastUtil
        get() {
            val context: Context = AppComponent.provideApplicationContext(appComponent)
            val toastUtil = ToastUtil()
            toastUtil.context = context
            toastUtil.lastMessage = ""
            return toastUtil
        }

    // Builds the assisted view model factory selected by id
    class SwitchingProvider<T>(
        appComponent: AppComponent,
        fragmentComponentImpl: FragmentComponentImpl,
        id: Int
    ) : Provider<T> {
        /**
         * Kept so that the anonymous factories returned by get() can reach the app component's
         * providers. Those providers are read when create() runs, not when get() runs.
         */
        val appComponent: AppComponent
        val fragmentComponentImpl: FragmentComponentImpl
        val id: Int

        /**
         * The component reference is passed in while FragmentComponentImpl is still initialising
         * its fields. It is only dereferenced inside get() and create(), which DoubleCheck defers
         * until after construction.
         */
        init {
            this.appComponent = appComponent
            this.fragmentComponentImpl = fragmentComponentImpl
            this.id = id
        }

        /**
         * DoubleCheck caches the result, so this runs at most once per provider field. It only
         * builds a factory object; the dependencies each factory needs are fetched again on every
         * create() call. An id outside 0 to 18 throws an AssertionError carrying that id.
         */
        override fun get(): T {
            when (id) {
                // This factory has no dependencies, so the instance returned is simply cached and
                // reused.
                0 -> {
                    return ContactDetailsFactoryImpl() as T
                }

                1 -> {
                    // Inside these anonymous factories, appComponent is the SwitchingProvider's
                    // field. It holds the same AppComponent as fragmentComponentImpl.appComponent,
                    // so both spellings reach the same providers.
                    return object : RepairOrderBrowserViewModel.BrowserViewModelAssistedFactory {
                        override fun create(repairOrderNumber: String): RepairOrderBrowserViewModel {
                            // Every create() call builds a new RepairOrderFilterUseCase. The
                            // number given to create() becomes the first constructor argument.
                            return RepairOrderBrowserViewModel(
                                repairOrderNumber,
                                appComponent.resourcesProviderSource.get(),
                                RepairOrderFilterUseCase(
                                    fragmentComponentImpl.appComponent.sessionManagerProvider.get(),
                                    fragmentComponentImpl.appComponent.repairOrderRepositoryProvider.get()
                                )
                            )
                        }
                    } as T
                }

                2 -> {
                    return object : VehicleBrowserViewModel.VehicleBrowserViewModelFactory {
                        override fun create(stockNumber: String): VehicleBrowserViewModel {
                            // VehicleFetchUseCase takes the upload repository before the session
                            // manager, the reverse of RepairOrderFilterUseCase's argument order.
                            return VehicleBrowserViewModel(
                                stockNumber,
                                appComponent.resourcesProviderSource.get(),
                                VehicleFetchUseCase(
                                    fragmentComponentImpl.appComponent.customerVideoUploadRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent.sessionManagerProvider.get()
                                )
                            )
                        }
                    } as T
                }

                3 -> {
                    return object : VideoBrowserViewModel.Factory {
                        override fun create(
                            id: Long,
                            type: VideoBrowserViewModel.VideosType
                        ): VideoBrowserViewModel {
                            // create() receives (id, type), but the constructor is called with
                            // (type, id). Keep this swap in mind if either signature changes. For
                            // example, create(42L, type) builds VideoBrowserViewModel(type, 42L,
                            // …).
                            return VideoBrowserViewModel(
                                type,
                                id,
                                appComponent.resourcesProviderSource.get(),
                                UploadQueue(fragmentComponentImpl.appComponent.videoRepositoryProvider.get()),
                                SearchVideosUseCase(
                                    fragmentComponentImpl.appComponent.videoRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent.sessionManagerProvider.get()
                                )
                            )
                        }
                    } as T
                }

                4 -> {
                    // Id 4 returns the stateless OptionListFactoryImpl, which has no providers to
                    // read.
                    return OptionListFactoryImpl() as T
                }

                5 -> {
                    return object : NewCustomerViewModel.Factory {
                        override fun create(
                            firstName: String,
                            lastName: String,
                            newPhone: String
                        ): NewCustomerViewModel {
                            // The three strings pass through in create()'s order, followed by
                            // resources and a new CreateCustomerUseCase over the paging
                            // repository.
                            return NewCustomerViewModel(
                                firstName,
                                lastName,
                                newPhone,
                                appComponent.resourcesProviderSource.get(),
                                CreateCustomerUseCase(
                                    fragmentComponentImpl.appComponent.customerPagingRepositoryProvider.get()
                                )
                            )
                        }
                    } as T
                }

                6 -> {
                    return object : MainMenuViewModel.Factory {
                        override fun create(
                            newTab: MainMenuTab
                        ): MainMenuViewModel {
                            // FlushUploadsUseCase is built over the upload repository. The startup
                            // helper passed last is a new EncoderCallback produced by the getter.
                            return MainMenuViewModel(
                                newTab,
                                GetUnreadMessagesUseCase(
                                    fragmentComponentImpl.appComponent.franchiseRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent.sessionManagerProvider.get()
                                ),
                                FlushUploadsUseCase(fragmentComponentImpl.appComponent.uploadRepositoryProvider.get()),
                                fragmentComponentImpl.delegatingStartupHelper
                            )
                        }
                    } as T
                }

                7 -> {
                    return object : MessagesViewModel.Factory {
                        override fun create(
                            customerId: Long
                        ): MessagesViewModel {
                            // GetMessagesAndMarkAsReadUseCase takes the customer repository before
                            // the paging repository, while GetCustomerDetailsUseCase takes them
                            // the other way round, followed by the session manager. The
                            // ChangeFranchiseUseCase in the ninth slot comes from createUseCaseSet
                            // and is new on each call.
                            return MessagesViewModel(
                                customerId,
                                GetMessagesAndMarkAsReadUseCase(
                                    fragmentComponentImpl.appComponent.customerRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent.customerPagingRepositoryProvider.get()
                                ),
                                GetCustomerDetailsUseCase(
                                    fragmentComponentImpl.appComponent.customerPagingRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent.customerRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent.sessionManagerProvider.get()
                                ),
                                SendMessageUseCase(
                                    fragmentComponentImpl.appComponent.customerRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent.fileManagerProvider.get(),
                                    fragmentComponentImpl.appComponent.deviceInfoProvider.get()
                                ),
                                ProductStockUseCase(
                                    fragmentComponentImpl.appComponent.customerRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent.fileManagerProvider.get()
                                ),
                                appComponent.connectivityMonitorProvider.get(),
                                appComponent.fileManagerProvider.get(),
                                ObserveVideoUploadUseCase(
                                    fragmentComponentImpl.appComponent.customerVideoUploadLocalStoreProvider.get()
                                ),
                                FragmentComponentImpl.Companion.createUseCaseSet(fragmentComponentImpl),
                                ProductUseCase(fragmentComponentImpl.appComponent.customerRepositoryProvider.get()),
                                appComponent.resourcesProviderSource.get(),
                                fragmentComponentImpl.delegatingStartupHelper
                            )
                        }
                    } as T
                }

                8 -> {
                    // This factory takes the customer id first, followed by the same name and
                    // phone fields as the id 5 factory.
                    return object : EditCustomerViewModel.EditCustomerViewModelAssistedFactory {
                        override fun create(
                            customerId: Long,
                            firstName: String,
                            lastName: String,
                            newPhone: String
                        ): EditCustomerViewModel {
                            // customerId identifies the record to edit.
                            return EditCustomerViewModel(
                                customerId,
                                firstName,
                                lastName,
                                newPhone,
                                appComponent.resourcesProviderSource.get(),
                                EditCustomerUseCase(
                                    fragmentComponentImpl.appComponent.customerPagingRepositoryProvider.get()
                                )
                            )
                        }
                    } as T
                }

                9 -> {
                    return object : SendVehicleViewModel.Factory {
                        override fun create(
                            vehicle: Vehicle
                        ): SendVehicleViewModel {
                            // This is the smallest of the factories: a vehicle and the session
                            // manager.
                            return SendVehicleViewModel(
                                vehicle,
                                fragmentComponentImpl.appComponent.sessionManagerProvider.get()
                            )
                        }
                    } as T
                }

                10 -> {
                    return object : RecordViewModel.Factory {
                        override fun create(
                            recordVideoInfo: RecordVideoInfo
                        ): RecordViewModel {
                            // The file manager reaches the view model three times: directly,
                            // inside a FileManagerHolder and inside a RecordingCleaner, each from
                            // its own provider get(). Device info likewise feeds both
                            // MediaConverterHolder and CreateThumbnailUseCase.
                            return RecordViewModel(
                                recordVideoInfo,
                                MediaConverterHolder(
                                    fragmentComponentImpl.appComponent.deviceInfoProvider.get()
                                ),
                                CreateThumbnailUseCase(
                                    fragmentComponentImpl.appComponent.deviceInfoProvider
                                        .get()
                                ),
                                PreferencesHolder(
                                    fragmentComponentImpl.appComponent.preferencesManagerProvider
                                        .get()
                                ),
                                appComponent.fileManagerProvider.get(),
                                appComponent.resourcesProviderSource.get(),
                                FileManagerHolder(
                                    fragmentComponentImpl.appComponent.fileManagerProvider
                                        .get()
                                ),
                                RecordingCleaner(
                                    fragmentComponentImpl.appComponent.fileManagerProvider
                                        .get()
                                )
                            )
                        }
                    } as T
                }

                11 -> {
                    return object : DuplicateRepairOrderViewModel.Factory {
                        override fun create(
                            repairOrderId: Long
                        ): DuplicateRepairOrderViewModel {
                            // The repair order id passes straight through, next to a new
                            // DuplicateRepairOrderUseCase.
                            return DuplicateRepairOrderViewModel(
                                repairOrderId,
                                DuplicateRepairOrderUseCase(
                                    fragmentComponentImpl.appComponent
                                        .repairOrderRepositoryProvider.get()
                                )
                            )
                        }
                    } as T
                }

                12 -> {
                    // The four create() arguments keep their order in the constructor, followed by
                    // the use cases and the resources source.
                    return object : MpiLineViewModel.Factory {
                        override fun create(
                            repairOrderId: Long,
                            repairOrderNumber: String,
                            state: RepairOrderState,
                            mpiLine: MpiLine
                        ): MpiLineViewModel {
                            // SendVideoInfoUseCase takes its five
                            // AppComponent dependencies in the order shown, which must match its
                            // constructor.
                            return MpiLineViewModel(
                                repairOrderId,
                                repairOrderNumber,
                                state,
                                mpiLine,
                                UpdateMpiLineParametersUseCase(
                                    fragmentComponentImpl.appComponent
                                        .mpiLineRepositoryProvider.get()
                                ),
                                SendVideoInfoUseCase(
                                    fragmentComponentImpl.appComponent
                                        .sessionManagerProvider.get(),
                                    fragmentComponentImpl.appComponent.uploadRepositoryProvider
                                        .get(),
                                    fragmentComponentImpl.appComponent
                                        .mpiLineVideoUploadRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent
                                        .resourcesProviderSource.get(),
                                    fragmentComponentImpl.appComponent.fileManagerProvider.get()
                                ),
                                appComponent.resourcesProviderSource.get()
                            )
                        }
                    } as T
                }

                13 -> {
                    return object : RepairOrderDetailViewModel.Factory {
                        override fun create(
                            repairOrderId: Long,
                            repairOrderNumber: String
                        ): RepairOrderDetailViewModel {
                            // Every use case here is built anew per create() call.
                            // DeleteVideoUseCase and UpdateRepairOrderUseCase get the same
                            // repository and preferences pair. SendRepairOrderVideoUseCase has the
                            // same five-slot shape as id 12's SendVideoInfoUseCase, with the
                            // repair order video upload repository in the third slot.
                            return RepairOrderDetailViewModel(
                                repairOrderId,
                                repairOrderNumber,
                                fragmentComponentImpl.delegatingStartupHelper,
                                GetRepairOrderUseCase(
                                    fragmentComponentImpl.appComponent
                                        .sessionManagerProvider.get(),
                                    fragmentComponentImpl.appComponent
                                        .mpiLineRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent
                                        .repairOrderRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent
                                        .mpiLineVideoUploadRepositoryProvider.get()
                                ),
                                UpdateMpiLineParametersUseCase(
                                    fragmentComponentImpl.appComponent
                                        .mpiLineRepositoryProvider.get()
                                ),
                                SendRepairOrderVideoUseCase(
                                    fragmentComponentImpl.appComponent
                                        .sessionManagerProvider.get(),
                                    fragmentComponentImpl.appComponent.uploadRepositoryProvider
                                        .get(),
                                    fragmentComponentImpl.appComponent
                                        .repairOrderVideoUploadRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent
                                        .resourcesProviderSource.get(),
                                    fragmentComponentImpl.appComponent.fileManagerProvider.get()
                                ),
                                GetRepairOrderVideoUploadListUseCase(
                                    fragmentComponentImpl.appComponent
                                        .repairOrderVideoUploadRepositoryProvider.get()
                                ),
                                DeleteVideoUseCase(
                                    fragmentComponentImpl.appComponent
                                        .repairOrderRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent.preferencesManagerProvider
                                        .get()
                                ),
                                UpdateRepairOrderUseCase(
                                    fragmentComponentImpl.appComponent
                                        .repairOrderRepositoryProvider.get(),
                                    fragmentComponentImpl.appComponent.preferencesManagerProvider
                                        .get()
                                ),
                                appComponent.resourcesProviderSource.get()
                            )
                        }
                    } as T
                }

                14 -> {
                    return object : SendVideoViewModel.Factory {
                        override fun create(
                            sendVideoInfo: SendVideoInfo
                        ): SendVideoViewModel {
                            // UploadFileUseCase uses the same five-slot shape as
                            // SendRepairOrderVideoUseCase, with the customer video upload local
                            // store in the third slot. ReminderUseCase is built over the franchise
                            // repository.
                            return SendVideoViewModel(
                                sendVideoInfo,
                                UpdateVideoUseCase(
                                    fragmentComponentImpl.appComponent.videoRepositoryProvider
                                        .get()
                                ),
                                SendVideoUseCase(
                                    fragmentComponentImpl.appComponent.videoRepositoryProvider
                                        .get(),
                                    fragmentComponentImpl.appComponent.sessionManagerProvider
                                        .get()
                                ),
                                UploadFileUseCase(
                                    fragmentComponentImpl.appComponent.sessionManagerProvider
                                        .get(),
                                    fragmentComponentImpl.appComponent.uploadRepositoryProvider
                                        .get(),
                                    fragmentComponentImpl.appComponent
                                        .customerVideoUploadLocalStoreProvider.get(),
                                    fragmentComponentImpl.appComponent
                                        .resourcesProviderSource.get(),
                                    fragmentComponentImpl.appComponent.fileManagerProvider.get()
                                ),
                                FragmentComponentImpl.Companion.createUseCaseSet(
                                    fragmentComponentImpl
                                ),
                                appComponent.resourcesProviderSource.get(),
                                fragmentComponentImpl.delegatingStartupHelper,
                                ReminderUseCase(
                                    fragmentComponentImpl.appComponent.franchiseRepositoryProvider
                                        .get()
                                )
                            )
                        }
                    } as T
                }

                15 -> {
                    // The MediaConverterHolder, PreferencesHolder and CreateThumbnailUseCase
                    // wiring matches id 10, again built fresh on every create().
                    return object : VideoPlayerViewModel.ViewModelFactory {
                        override fun create(
                            destination: VideoPlayerType,
                            source: String,
                            videoList: List<VideoPathInfo>,
                            needConfirmation: Boolean
                        ): VideoPlayerViewModel {
                            // The constructor order differs from create(): videoList and
                            // needConfirmation come before destination and source.
                            return VideoPlayerViewModel(
                                MediaConverterHolder(
                                    fragmentComponentImpl.appComponent.deviceInfoProvider.get()
                                ),
                                videoList,
                                needConfirmation,
                                destination,
                                source,
                                PreferencesHolder(
                                    fragmentComponentImpl.appComponent.preferencesManagerProvider
                                        .get()
                                ),
                                CreateThumbnailUseCase(
                                    fragmentComponentImpl.appComponent.deviceInfoProvider
                                        .get()
                                )
                            )
                        }
                    } as T
                }

                16 -> {
                    return object : DuplicateVideoViewModel.AssistedFactory {
                        override fun create(
                            videoId: String
                        ): DuplicateVideoViewModel {
                            // A new VideoRepository wrapper is built around the video repository
                            // provider's value for each view model.
                            return DuplicateVideoViewModel(
                                videoId,
                                VideoRepository(
                                    fragmentComponentImpl.appComponent.videoRepositoryProvider
                                        .get()
                                )
                            )
                        }
                    } as T
                }

                17 -> {
                    return object : PostOnSocialDialogViewModel.PostOnSocialViewModelFactory {
                        override fun create(
                            videoId: String,
                            banner: String
                        ): PostOnSocialDialogViewModel {
                            // Video id and banner keep their order, followed by a new
                            // PostOnSocialUseCase over the video repository.
                            return PostOnSocialDialogViewModel(
                                videoId,
                                banner,
                                PostOnSocialUseCase(
                                    fragmentComponentImpl.appComponent.videoRepositoryProvider
                                        .get()
                                )
                            )
                        }
                    } as T
                }

                18 -> {
                    return object : SendByWhatsAppViewModel.ContactDetailsViewModelFactory {
                        override fun create(
                            videoId: String, customerPhone: String,
                            customerName: String
                        ): SendByWhatsAppViewModel {
                            // The three strings keep create()'s order, then a new
                            // MarkAsSentByWhatsAppUseCase and the resources source follow.
                            return SendByWhatsAppViewModel(
                                videoId, customerPhone, customerName,
                                MarkAsSentByWhatsAppUseCase(
                                    fragmentComponentImpl.appComponent.videoRepositoryProvider
                                        .get()
                                ),
                                appComponent.resourcesProviderSource.get()
                            )
                        }
                    } as T
                }

                else -> throw AssertionError(id)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createUseCaseSet(impl: FragmentComponentImpl): ChangeFranchiseUseCase {
            // Builds a new ChangeFranchiseUseCase from the user repository, franchise repository
            // and session manager, in that order. Ids 7 and 14 each call this on every create().
            return ChangeFranchiseUseCase(
                impl.appComponent.userRepositoryProvider.get(),
                impl.appComponent.franchiseRepositoryProvider.get(),
                impl.appComponent.sessionManagerProvider.get()
            )
        }
    }
}
