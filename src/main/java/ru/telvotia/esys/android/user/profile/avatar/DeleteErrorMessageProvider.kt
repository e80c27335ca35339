/*
 * Returns a lambda that reads the current delete error message on every call.
 */
package ru.telvotia.esys.android.user.profile.avatar

fun ImageViewerViewModel.getDeleteErrorMessageProvider(withData: Boolean?): () -> String? {
    return {
        state.value.deleteImageState?.tryExtractMessage(withData)
    }
}
