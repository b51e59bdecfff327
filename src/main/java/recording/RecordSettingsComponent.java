package recording;

import com.raldator.androidapp.presentation.record.RecordSettingsFragment;

/**
 * Injector of RecordSettingsFragment (Hilt's RecordSettingsFragment_GeneratedInjector): the
 * fragment component implements it and Hilt_RecordSettingsFragment calls it on first attach.
 */
public interface RecordSettingsComponent {
    void inject(RecordSettingsFragment recordSettingsFragment);
}
