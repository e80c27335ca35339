/*
 * Usable anywhere a suspend () -> Result<UserProfile> is expected: calls refresh() on owner's
 * flowCollector when refresh is true, else fetch().
 */
package app.profile2

import data.flow.Result
import profile.model.UserProfile

class ReadProfileLambda(
    private val owner: ProfileFlowProvider,
    private val refresh: Boolean,
) : suspend () -> Result<UserProfile> {

    override suspend operator fun invoke(): Result<UserProfile> {
        val resource = owner.flowCollector
        return if (refresh) resource.refresh() else resource.fetch()
    }
}
