package contacts

import android.content.Context
import app.list.HolderCallback
import app.list.Identifiable
import app.list.ItemBinder
import app.send_video.callbacks.SendVideoUseCaseHandler
import databinding.ContactItemBinding

class ContactBinder(val dependencies: SendVideoUseCaseHandler) : ItemBinder<ContactEntity, ContactItemBinding> {
    /**
     * Bind the Item with the view
     *
     * @param context the context
     * @param binding the item binding to update
     * @param item the item to bind.
     * @param holder the holder callback.
     */
    override fun bind(
        context: Context,
        binding: ContactItemBinding,
        item: ContactEntity,
        holder: HolderCallback
    ) {
        // binding must be a ContactItemBinding and item a ContactEntity, or these casts throw
        // ClassCastException.
        val binder = binding as ContactItemBinding
        val dto = item as ContactEntity

        binder.nameText.text = dto.name

        // A new handler on each bind replaces the listener on a reused view, so clicks refer to
        // the item bound now.
        val itemHandler = ContactClickHandler(this, dto)

        binder.itemRoot.setOnClickListener(itemHandler)
    }

}
