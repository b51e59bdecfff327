/*
 * Click handler that sends its own item's action to the view model's onAction callback. It ignores
 * the clicked view, so each listener is bound to one item.
 */
package browsers.handlers;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final MessagesViewModel viewModel;
    public final ActionItem item;

    public ActionClickListener(MessagesViewModel viewModel, ActionItem item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.viewModel.onAction.invoke(this.item.action);
    }
}
