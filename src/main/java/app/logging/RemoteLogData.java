package app.logging;

/**
 * Category of the data sent through ErrorReporter.sendRemoteLogData.
 */
public enum RemoteLogData {
    UI,
    NETWORK
}
