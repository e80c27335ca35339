/*
 * Exception whose message embeds the unrecognized deeplinks string and which keeps the underlying
 * cause.
 */
package ru.telvotia.esys.android.common.deeplink

class UnknownDeeplinksStringException(deeplinksString: String, cause: Throwable) : Exception(
    "Неизвестная строка deeplink-ов - $deeplinksString",
    cause
)
