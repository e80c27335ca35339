/*
 * Contract for attaching labelled values to an error: add or set a value, and read the entries,
 * the labels, all values or the first value for a label. It also formats an exception message from
 * a base message.
 */
package app.errorcontext;

import java.util.List;
import java.util.Set;

public interface ErrorContext {
    ErrorContext addContextValue(String label, Object value);

    List getContextEntries();

    Set getContextLabels();

    List getContextValues(String label);

    Object getFirstContextValue(String label);

    String getFormattedExceptionMessage(String baseMessage);

    ErrorContext setContextValue(String label, Object value);
}
