/*
 * Contract for reporting exceptions, messages, remote log data and per-user logging data.
 */
package app.logging;

import java.util.Map;

public interface ErrorReporter {
    void captureException(Throwable throwable);

    void captureMessage(String message);

    void sendRemoteLogData(RemoteLogData logData, Map data);

    void setLoggingUserData(long id, String text, Map data);
}
