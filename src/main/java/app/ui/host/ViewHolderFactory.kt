package app.ui.host

import android.view.View

class ViewHolderFactory private constructor() : (View) -> HostViewHolder {
    override fun invoke(p1: View): HostViewHolder = HostViewHolder(p1)

    companion object {
        // One shared instance, since the factory holds no state.
        val VIEW_FACTORY = ViewHolderFactory()
    }
}
