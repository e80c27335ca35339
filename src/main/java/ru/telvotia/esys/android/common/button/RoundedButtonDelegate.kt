/*
 * Adds a loading flag to ButtonDelegate, which RoundedButton reads to swap its label and
 * animation.
 */
package ru.telvotia.esys.android.common.button

interface RoundedButtonDelegate : ButtonDelegate {
    val loading: Boolean
}
