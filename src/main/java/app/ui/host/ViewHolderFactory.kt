/*
 * Stateless function object that wraps a View in a HostViewHolder. The shared VIEW_FACTORY
 * instance avoids allocating a new lambda per use, and the file-level suppressions allow access to
 * the internal Compose type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.ui.host

import android.view.View
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager as HostViewHolder

class ViewHolderFactory private constructor() : (View) -> HostViewHolder {
    override fun invoke(p1: View): HostViewHolder = HostViewHolder(p1)

    companion object {
        val VIEW_FACTORY = ViewHolderFactory()
    }
}
