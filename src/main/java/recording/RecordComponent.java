package recording;

import com.raldator.androidapp.presentation.record.RecordFragment;

/**
 * Injector of RecordFragment (Hilt's RecordFragment_GeneratedInjector): the fragment component
 * implements it and Hilt_RecordFragment calls it on first attach.
 */
public interface RecordComponent {
    void inject(RecordFragment recordFragment);
}
