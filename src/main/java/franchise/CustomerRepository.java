package franchise;

import com.raldator.androidapp.presentation.more.MoreFragment;

/**
 * Injector of MoreFragment (Hilt's MoreFragment_GeneratedInjector): the fragment component
 * implements it and Hilt_MoreFragment calls it on first attach.
 */
public interface CustomerRepository {
    void inject(MoreFragment moreFragment);
}
