/*
 * Abstract base that gathers the injector, binder and component interfaces for the app's
 * fragments, dialogs and screen-level pieces, with the fragment view-model factory entry and the
 * generated-component marker, into a single type. It declares nothing itself, so one concrete
 * component can be handed out wherever any one of these interfaces is asked for.
 */
package app.injection;

import talneno.TalneNoBinder;

import repairorder.DuplicateRepairOrderBinder;

import app.videos.viewmodel.VideosFragmentInjector;

import repairorderdetail.RepairOrderDetailBinder;

/**
 * Being abstract with an empty body, it leaves every method the listed interfaces declare to the
 * concrete subclass; dropping an interface here removes that entry point from the component type.
 */
public abstract class FullComponentBase implements
        aiassist.AiAssistComponent, contactbrowserinjection.ContactBrowserFragment_GeneratedInjector,
        sendvehicle.SendVehicleComponent, vinscannerinjection.VinScannerFragmentInjector,
        imagebrowserinjection.ImageBrowserFragment_GeneratedInjector,
        recording.RecordComponent, browsers.handlers.BrowserBinder,
        customerbrowserinjection.CustomerBrowserFragment_GeneratedInjector,
        customersinjection.CustomersFragmentInjector,
        changefranchiseinjection.ChangeFranchiseDialogInjector,
        contactdetailsinjection.ContactDetailsDialog_GeneratedInjector,
        homeinjection.HomeFragmentInjector,
        editcustomerinjection.EditCustomerDialogInjector,
        logininjection.LoginFragmentInjector,
        logoutinjection.LogoutDialogInjector,
        messagesinjection.MessagesFragmentInjector,
        franchise.CustomerRepository,
        DuplicateRepairOrderBinder, app.video.player.VideoPlayerFragmentInjector, repairorder.MessagesViewModel,
        mainmenuinjection.MainMenuFragmentInjector,
        recording.RecordSettingsComponent, recording.RecordDeepLinkComponent,
        TalneNoBinder,
        RepairOrderDetailBinder, repairorderbrowserinjection.RepairOrderBrowserFragment_GeneratedInjector,
        newcustomerinjection.NewCustomerDialogInjector, app.ui.clicks.MpiLineActionListener, optionlistinjection.OptionListDialogInjector,
        app.videos.postonsocial.PostOnSocialDialogInjector, app.send_video.callbacks.SendVideoBinder, app.stats.StatsFragmentInjector,
        sessionexpired.SessionExpiredBinder, app.hilt.injection.QueueFragmentInjector, videobrowserinjection.VideoBrowserFragmentInjector,
        VideosFragmentInjector, app.video.duplicate.DuplicateVideoDialogInjector,
        com.raldator.androidapp.presentation.InitFragment_GeneratedInjector,
        com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.SendByWhatsAppDialog_GeneratedInjector,
        viewmodels.ViewModelFactories.FragmentEntry, dagger.hilt.internal.GeneratedComponent {
}
