package chat;

/**
 * Kind of a chat message; the server sends the names in lower case.
 */
public enum MessageType {
    TEXT, PICTURE, PHOTO, AUDIO, AUDIO_FILE, FILE, DOCUMENT, VIDEO, VIDEO_MESSAGE, VIDEO_FILE, STICKER,
    KEYBOARD, LOCATION, CANCEL, JOINED, LEFT, CENSORED, STOP, CALL, RATE, UNKNOWN
}
