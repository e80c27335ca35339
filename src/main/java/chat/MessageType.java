package chat;

/**
 * Chat message types. The API sends them in lower case ("text", "photo"); callers upper-case them for
 * valueOf and lower-case name() when sending.
 */
public enum MessageType {
    TEXT,
    PHOTO,
    PICTURE,
    VIDEO,
    AUDIO,
    AUDIO_FILE,
    DOCUMENT,
    FILE,
    VIDEO_MESSAGE,
    VIDEO_FILE,
    STICKER,
    CANCEL,
    JOINED,
    LEFT,
    CENSORED,
    STOP,
    CALL,
    RATE,
    KEYBOARD,
    LOCATION,
    UNKNOWN
}
