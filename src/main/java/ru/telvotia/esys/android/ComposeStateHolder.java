package ru.telvotia.esys.android;

import androidx.compose.runtime.n1_2;

import listener.StateListener;

/**
 * Holds the state passed at construction; the final field is never reassigned.
 */
public final class ComposeStateHolder implements StateListener {
    public final n1_2 state;

    public ComposeStateHolder(n1_2 state) {
        this.state = state;
    }
}
