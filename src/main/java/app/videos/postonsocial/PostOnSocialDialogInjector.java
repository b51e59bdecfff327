package app.videos.postonsocial;

import com.raldator.androidapp.presentation.videos.dialogs.post_on_social.PostOnSocialDialog;

/**
 * Injector of PostOnSocialDialog (Hilt's PostOnSocialDialog_GeneratedInjector): the fragment
 * component implements it and Hilt_PostOnSocialDialog calls it on first attach.
 */
public interface PostOnSocialDialogInjector {
    void injectPostOnSocialDialog(PostOnSocialDialog postOnSocialDialog);
}
