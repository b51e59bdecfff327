package app.ui.clicks;

import android.view.MenuItem;

import androidx.appcompat.widget.S_2;

import com.raldator.androidapp.R;
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineEvent;
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineFragment;

import io.sentry.I0_2;
import io.sentry.K_2;
import io.sentry.Session;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Has two roles behind one owner. As a Sentry scope callback the owner must be an AtomicBoolean,
 * and as a menu listener an MpiLineFragment.
 */
public final class MenuItemClickHandler implements S_2.a_2, I0_2 {

    private final Object owner;

    public MenuItemClickHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void a(K_2 scope) {
        Session session = scope.getSession();
        if (session != null) {
            Date lastUpdate = session.x;
            // The flag is set only when the scope has a session whose x date is non-null.
            if ((lastUpdate == null ? null : (Date) lastUpdate.clone()) != null) {
                ((AtomicBoolean) owner).set(true);
            }
        }
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        final MpiLineFragment frg = (MpiLineFragment) owner;
        // Delete and preview items become view model events. Any other item id is ignored.
        if (id == R.id.menuDelete) {
            MpiLineEvent.DeleteVideoEvent deleteVideoEvent = MpiLineEvent.DeleteVideoEvent.instance;
            frg.getViewModel().onEvent(deleteVideoEvent);
        }
        else {
            if (id == R.id.menuPreview) {
                MpiLineEvent.NavigateToVideoPreviewEvent navigateToPreviewEvent = MpiLineEvent.NavigateToVideoPreviewEvent.instance;
                frg.getViewModel().onEvent(navigateToPreviewEvent);
            }
        }
    }

}
