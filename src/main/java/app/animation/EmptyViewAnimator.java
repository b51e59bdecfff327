package app.animation;

import android.view.View;

/**
 * The base animator for a plain view; its constructor is protected.
 */
public final class EmptyViewAnimator extends BaseViewAnimator<View> {

    protected EmptyViewAnimator(View view) {
        super(view);
    }
}
