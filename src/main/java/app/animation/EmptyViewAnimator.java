package app.animation;

import android.view.View;

/**
 * The only subclass here built without a view argument; its constructor is protected.
 */
public final class EmptyViewAnimator extends BaseViewAnimator<View> {

    protected EmptyViewAnimator() {
        super(null);
    }
}
