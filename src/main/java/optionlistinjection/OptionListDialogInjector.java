package optionlistinjection;

import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog;

/**
 * Injector of OptionListDialog (Hilt's OptionListDialog_GeneratedInjector): the fragment component
 * implements it and Hilt_OptionListDialog calls it on first attach.
 */
public interface OptionListDialogInjector {
    void injectOptionListDialog(OptionListDialog optionListDialog);
}
