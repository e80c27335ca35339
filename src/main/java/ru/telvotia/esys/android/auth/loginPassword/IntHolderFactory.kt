/*
 * Lambda that creates a fresh Holder starting at 0 on each call.
 */
package ru.telvotia.esys.android.auth.loginPassword

import ru.telvotia.esys.android.common.entity.holder.Holder

private val IntHolderFactory = { Holder(0) }
