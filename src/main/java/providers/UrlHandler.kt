package providers

/** The link opener the record screen holds; the screen calls none of its members. */
interface UrlHandler
