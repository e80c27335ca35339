/*
 * Emits the user id into the given use case's connection state.
 */
package account

suspend fun timestampWriter(holder: ObserveCurrentAccountUseCase, userId: Long) {
    holder.connectionState.emit(userId)
}
