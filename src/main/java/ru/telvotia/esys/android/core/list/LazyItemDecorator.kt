package ru.telvotia.esys.android.core.list

import androidx.compose.ui.Modifier

interface LazyItemDecorator {

    /**
     * Extends the receiver for items[index]; returning it unchanged leaves the item undecorated.
     */
    fun Modifier.decorate(items: List<LazyItemData<*>>, index: Int): Modifier

}
