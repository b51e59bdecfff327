package usecase

/**
 * What a use case run with a listener reports: Progress when it starts, then Result or Failure.
 */
sealed class UseCaseEvent<out T>

object Progress : UseCaseEvent<Nothing>()

class Result<out T>(val value: T) : UseCaseEvent<T>()

class Failure(val reason: Exception) : UseCaseEvent<Nothing>()
