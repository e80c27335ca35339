package app.notification;

/**
 * Maps a notification's deep link; NotificationMapper does the copy itself and only checks that one is given.
 */
public final class DeeplinkMapper {
}
