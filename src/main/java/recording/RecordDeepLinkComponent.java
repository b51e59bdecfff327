package recording;

import com.raldator.androidapp.presentation.record.RecordDeepLinkFragment;

/**
 * Injector of RecordDeepLinkFragment (Hilt's RecordDeepLinkFragment_GeneratedInjector): the
 * fragment component implements it and Hilt_RecordDeepLinkFragment calls it on first attach.
 */
public interface RecordDeepLinkComponent {
    void inject(RecordDeepLinkFragment recordDeepLinkFragment);
}
