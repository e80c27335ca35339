package app.model;

/**
 * Which link of an AppLink is followed: the deep link or the http link.
 */
public enum AppLinkType {
    DEEPLINK, HTTP_LINK
}
