package app.network.files

internal class ProgressInvoker(
    private val block: suspend (Float) -> Unit,
    private val progress: Float
) {
    /**
     * Each call passes the same stored progress value to the block.
     */
    suspend fun invoke() {
        block(progress)
    }
}
