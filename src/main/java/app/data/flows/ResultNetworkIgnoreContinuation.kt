package app.data.flows

// Network result handler that does nothing with the result.
internal val ignoreNetworkResponse: suspend (Any?) -> Unit = { }
