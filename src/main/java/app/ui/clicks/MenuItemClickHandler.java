/*
 * Uses one untyped owner in two roles. As a popup item listener it treats the owner as an
 * MpiLineFragment and sends delete or preview events. As a Sentry scope callback it treats the
 * owner as an AtomicBoolean and sets it when the scope's session has a start date. An instance
 * must be built with the owner type that matches its use.
 */
package app.ui.clicks;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.raldator.androidapp.R;
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineEvent;
import com.raldator.androidapp.presentation.repair_orders.mpi_line.MpiLineFragment;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.Session;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener, ScopeCallback {

    private final Object owner;

    public MenuItemClickHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void run(IScope scope) {
        Session session = scope.getSession();
        if (session != null) {
            Date lastUpdate = session.getStarted();
            // The flag is set only when a session exists and its start date is non-null.
            if ((lastUpdate == null ? null : (Date) lastUpdate.clone()) != null) {
                ((AtomicBoolean) owner).set(true);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        final MpiLineFragment frg = (MpiLineFragment) owner;
        if (id == R.id.menuDelete) {
            MpiLineEvent.DeleteVideoEvent deleteVideoEvent = MpiLineEvent.DeleteVideoEvent.INSTANCE;
            frg.getViewModel().onEvent(deleteVideoEvent);
        }
        else {
            if (id == R.id.menuPreview) {
                MpiLineEvent.NavigateToVideoPreviewEvent navigateToPreviewEvent = MpiLineEvent.NavigateToVideoPreviewEvent.INSTANCE;
                frg.getViewModel().onEvent(navigateToPreviewEvent);
            }
        }
        // Returns true for every item, so ids other than delete and preview are consumed without
        // sending any event.
        return true;
    }

}
