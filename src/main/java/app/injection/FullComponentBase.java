package app.injection;

import talneno.RepairOrderDialogInjector;
import talneno.RepairOrderFragmentInjector;

import bindings.BindingsFragmentInjector;

import videos.VideosFragmentInjector;

import orders.OrdersFragmentInjector;

/**
 * Collects the injector of every fragment and callback binder, plus the fragment view-model
 * factory entry, so one concrete component serves them all. Being abstract, it leaves every listed
 * method to a subclass, so adding an injector here also requires adding its implementation.
 */
public abstract class FullComponentBase implements
        account.AccountFragmentInjector, contacts.ContactsFragmentInjector,
        assistant.AssistantFragmentInjector, camera.CameraFragmentInjector,
        imagebrowser.ImageBrowserFragmentInjector,
        capture.CaptureFragmentInjector, browsers.handlers.BrowserBinder,
        customer.CustomerFragmentInjector,
        customers.CustomersFragmentInjector,
        franchise.FranchiseFragmentInjector,
        gallery.GalleryFragmentInjector,
        home.HomeFragmentInjector,
        inspection.InspectionFragmentInjector,
        login.LoginFragmentInjector,
        logout.LogoutFragmentInjector,
        messages.MessagesFragmentInjector,
        more.MoreFragmentInjector,
        OrdersFragmentInjector, player.PlayerFragmentInjector, preview.PreviewFragmentInjector,
        profile.ProfileFragmentInjector,
        recorder.RecorderFragmentInjector,
        RepairOrderFragmentInjector,
        RepairOrderDialogInjector, search.SearchFragmentInjector,
        settings.SettingsFragmentInjector, app.ui.clicks.MpiLineActionListener, BindingsFragmentInjector,
        sharing.SharingFragmentInjector, app.send_video.callbacks.SendVideoBinder, stats.StatsFragmentInjector,
        templates.TemplatesFragmentInjector, app.hilt.injection.QueueFragmentInjector, users.UsersFragmentInjector,
        VideosFragmentInjector, viewer.ViewerFragmentInjector,
        weblogin.WebLoginFragmentInjector, workflow.WorkflowFragmentInjector,
        viewmodels.ViewModelFactories.FragmentEntry, components.ComponentMarker {
}
