/*
 * Wraps a Compose MutableState supplied at construction so it can be handed around as a
 * StateListener.
 */
package ru.telvotia.esys.android;

import androidx.compose.runtime.MutableState;

import listener.StateListener;

public final class ComposeStateHolder implements StateListener {
    public final MutableState state;

    public ComposeStateHolder(MutableState state) {
        this.state = state;
    }
}
