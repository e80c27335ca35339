/*
 * Immutable display data for one user contract, where progress is null unless given.
 */
package ru.telvotia.esys.android.user.contract

data class UserContractItem(
    val id: Long,
    val connectionId: Long,
    val name: String,
    val url: String,
    val date: String,
    val progress: Float? = null
)
