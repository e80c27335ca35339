package deeplink

/** The app link's deep-link mapper that DtoMapper holds; DtoMapper builds the deep link itself. */
class DeepLinkMapper
