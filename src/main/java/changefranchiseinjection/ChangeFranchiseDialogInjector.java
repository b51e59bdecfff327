package changefranchiseinjection;

import com.raldator.androidapp.presentation.common.dialog.change_franchise.ChangeFranchiseDialog;

/**
 * Injector of ChangeFranchiseDialog (Hilt's ChangeFranchiseDialog_GeneratedInjector): the fragment
 * component implements it and Hilt_ChangeFranchiseDialog calls it on first attach.
 */
public interface ChangeFranchiseDialogInjector {
    void injectChangeFranchiseDialog(ChangeFranchiseDialog changeFranchiseDialog);
}
