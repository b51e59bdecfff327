package messagesinjection;

import com.raldator.androidapp.presentation.messages.MessagesFragment;

/**
 * Injector of MessagesFragment (Hilt's MessagesFragment_GeneratedInjector): the fragment component
 * implements it and Hilt_MessagesFragment calls it on first attach.
 */
public interface MessagesFragmentInjector {
    void injectMessagesFragment(MessagesFragment messagesFragment);
}
