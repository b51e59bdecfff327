package logoutinjection;

import com.raldator.androidapp.presentation.common.dialog.logout.LogoutDialog;

/**
 * Injector of LogoutDialog (Hilt's LogoutDialog_GeneratedInjector): the fragment component
 * implements it and Hilt_LogoutDialog calls it on first attach.
 */
public interface LogoutDialogInjector {
    void injectLogoutDialog(LogoutDialog logoutDialog);
}
