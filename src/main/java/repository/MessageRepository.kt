package repository

/** The flow use case base (app.usecase.UseCase) under the name that this package's callers import. */
typealias MessageRepository<P, R> = app.usecase.UseCase<P, R>
