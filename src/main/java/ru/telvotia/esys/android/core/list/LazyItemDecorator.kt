package ru.telvotia.esys.android.core.list

import androidx.compose.ui.Modifier

interface LazyItemDecorator {

    /**
     * Extends the receiver for items[index]; returning it unchanged leaves the item undecorated.
     */
    fun Modifier.decorate(items: List<LazyItemData<*>>, index: Int): Modifier

}

/** The decorator's Modifier.decorate called with the modifier as an argument */
fun LazyItemDecorator.decorate(modifier: Modifier, items: List<LazyItemData<*>>, index: Int): Modifier =
    modifier.decorate(items, index)
