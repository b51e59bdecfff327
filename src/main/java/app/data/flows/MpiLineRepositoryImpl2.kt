package app.data.flows

/** The MPI line video upload repository under the name AppComponent builds it by. */
typealias MpiLineRepositoryImpl2 = MpiLineVideoUploadRepositoryImpl
