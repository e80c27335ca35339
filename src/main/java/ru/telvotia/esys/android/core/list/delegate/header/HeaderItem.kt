/*
 * Header data with an id and display text; the secondary constructor takes a string resource id,
 * uses it as the id and loads the text from it.
 */
package ru.telvotia.esys.android.core.list.delegate.header

import androidx.annotation.StringRes
import ru.telvotia.esys.android.common.utils.getString

data class HeaderItem(val id: Long, val text: String) {

    constructor(@StringRes textId: Int) : this(textId.toLong(), textId.getString())
}
