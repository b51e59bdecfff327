package app.usecase

/** SuspendUseCase under the name that some use cases extend. */
typealias UseCase2<P, R> = SuspendUseCase<P, R>
