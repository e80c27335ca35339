/*
 * Pushes a user id into the connection state reached through the holder.
 */
package account

suspend fun altTimestampWriter(holder: CurrentAccountHolder, userId: Long) {
    holder.observeCurrentAccountUseCase.connectionState.emit(userId)
}
