package app.hilt.injection;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final UploadItemBinder handler;
    public final UploadViewEntity item;

    public ItemClickListener(UploadItemBinder adapter, UploadViewEntity presentationEntity) {
        this.handler = adapter;
        this.item = presentationEntity;
    }

    @Override
    public final void onClick(View view) {
        // Passes the item captured at bind time to the adapter's handler.
        this.handler.handler.onClick(this.item);
    }
}
