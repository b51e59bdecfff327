package app.usecase

// Use-case parameters under the names that the screens build them by.

typealias PostOnSocialParams = PostOnSocialUseCaseParams

typealias MarkAsSentByWhatsAppParams = MarkAsSentByWhatsAppParametersUseCase
