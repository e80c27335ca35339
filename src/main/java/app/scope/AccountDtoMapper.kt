package app.scope

/**
 * R8-merged account mapper. AccountModule.accountStore, a kind 11 CompositeScope, is its
 * connection mapper; AccountSyncRepository reads it back from here and casts it.
 */
class AccountDtoMapper(@JvmField val connectionMapper: Any?) {
    constructor(connectionMapper: Any?, kind: Int) : this(connectionMapper)
}
