package app.video.duplicate;

import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateVideoDialog;

/**
 * Injector of DuplicateVideoDialog (Hilt's DuplicateVideoDialog_GeneratedInjector): the fragment
 * component implements it and Hilt_DuplicateVideoDialog calls it on first attach.
 */
public interface DuplicateVideoDialogInjector {
    void injectDuplicateVideoDialog(DuplicateVideoDialog duplicateVideoDialog);
}
