package aiassist;

import com.raldator.androidapp.presentation.messages.ia_assist.AiAssistDialog;

/**
 * Injector of AiAssistDialog (Hilt's AiAssistDialog_GeneratedInjector): the fragment component
 * implements it and Hilt_AiAssistDialog calls it on first attach.
 */
public interface AiAssistComponent {
    void inject(AiAssistDialog aiAssistDialog);
}
