package managers;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Kept by the retained view model of an activity: the creation extras of the activity instance
 * that is alive, or null between its onDestroy and the next onCreate.
 */
public final class ExtrasHolder {

    private CreationExtras extras;

    public ExtrasHolder(CreationExtras extras) {
        this.extras = extras;
    }

    public CreationExtras getExtras() {
        return extras;
    }

    public void setExtras(CreationExtras extras) {
        this.extras = extras;
    }
}
