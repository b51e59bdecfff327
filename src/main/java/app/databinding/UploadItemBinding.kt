package app.databinding

/** The upload row's binding (layout item_upload) under the name UploadItemBinder imports. */
typealias UploadItemBinding = databinding.ItemUploadBinding
