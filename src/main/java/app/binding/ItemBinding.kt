package app.binding

/** The list rows' view bindings are plain view bindings. */
typealias ItemBinding = androidx.viewbinding.ViewBinding
