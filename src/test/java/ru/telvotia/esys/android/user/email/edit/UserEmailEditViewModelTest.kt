/*
 * Runs the e-mail change: save a new address, confirm with a wrong code, then with the code the
 * backend recorded. The holder's state is checked after each step, and the profile ProfileServices
 * publishes is checked at the end. AppComponent.networkClient is replaced by a reflective proxy
 * Realm whose queries always find empty results.
 */
package ru.telvotia.esys.android.user.email.edit

import android.os.Looper
import io.realm.kotlin.Realm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import java.lang.reflect.Proxy
import app.profile.di.ProfileServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.model.Email
import profile.model.UserProfile
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.AppComponent
import serializers.TestApp

/** Changing an e-mail address with its code from the sheet's view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserEmailEditViewModelTest {
    /**
     * Polls a predicate on the holder's state for up to 10 s and puts the last state in the
     * failure message.
     */
    private fun await(holder: UdfStateHolder<UserEmailEditState>, done: (UserEmailEditState) -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(holder.state)) {
            assertTrue("no answer: ${holder.state}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * A java.lang.reflect.Proxy for the interface type. Every call returns answer(method name)
     * whatever its arguments, so methods returning primitives must get a non-null answer.
     */
    private fun <T> fake(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })

    @Test
    fun codeSentToTheNewAddressChangesIt() {
        TestApp.start()
        TestApp.login()
        // No profile is cached: every query finds nothing.
        AppComponent.networkClient = fake(Realm::class.java) { name ->
            if (name == "query") fake(RealmQuery::class.java) { q -> if (q == "find") fake(RealmResults::class.java) { it == "isEmpty" } else null } else null
        }
        val newAddress = "ivan.new@example.com"
        val holder = UdfStateHolder(UserEmailEditState(Email(1L, 0L, "ivan.petrov@example.com", true)))
        val viewModel = UserEmailEditViewModel(UdfViewModelData(holder, IdGenerator()))

        viewModel.onSaveEmail(newAddress)
        // Success here means the server accepted the new address and sent it a code.
        await(holder) { it.loadState.isSuccess() }
        assertEquals(newAddress, holder.state.newEmail)

        // A wrong code leaves the address and shows the server's error.
        viewModel.confirmEmail("0000")
        await(holder) { it.loadState is UiState.Error }
        assertTrue(!holder.state.successDialogState)

        // lastCode returns the code the backend made for that address; !! fails the test if none
        // was sent.
        viewModel.confirmEmail(TestApp.stub.lastCode(newAddress)!!)
        await(holder) { it.successDialogState }
        // The cast fails unless the published state is a loaded UserProfile.
        val profile = ProfileServices.observeCurrentUserProfileUseCase.profileState.value as UserProfile
        // The new address replaces the old one rather than being added beside it.
        assertEquals(listOf(newAddress), profile.emails.map { it.email })
    }
}
