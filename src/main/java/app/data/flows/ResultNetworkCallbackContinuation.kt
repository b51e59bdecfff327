package app.data.flows

// Network callback that does nothing.
internal val ResultNetworkIgnore: suspend () -> Unit = { }
