/*
 * Acts as a single function object whose behaviour is picked by the integer id given at
 * construction, so one class can stand in for many one-argument lambdas. invoke casts its argument
 * to the type the chosen branch expects and returns that branch's result; branches that only
 * configure an object return Unit. Some branches create further SwitchFunction instances with ids
 * 20, 21 and 26 and hand them to builders, so those ids run later, whenever those objects call
 * them. Any id not listed, including negative ones, falls to the else branch.
 */
package ru.telvotia.esys.android.notification

import android.content.Context
import app.attachment2.UnknownAttachmentContent
import g1.g_2
import hf.i0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.q_2
import app.pump.b_2
import app.flow.x0_2
import app.dto.ixlavio.UnknownIxlaVioAttributesApiDto
import app.serialization.polymorphic.MessageDataApiDto
import app.serialization.polymorphic.UnknownMessageDataApiDto
import app.network.files.AuthNetworkClient
import app.notification.model.Notification2
import oh.t_2
import oi.i_2
import okhttp3.OkHttpClient
import app.passport.dto.PassportUnknownApiDto
import polymorphicdata.PolymorphicApiDto
import polymorphicdata.UnknownPolymorphicApiDto
import ru.telvotia.esys.android.office.OfficesMapDeepLink
import ru.telvotia.esys.android.office.createMapView
import ru.telvotia.esys.android.promos.details.promoEnterOffset
import ru.telvotia.esys.android.promos.details.promoExitOffset
import ru.telvotia.esys.android.promos.details.promoPopEnterOffset
import ru.telvotia.esys.android.promos.details.promoPopExitOffset
import ru.telvotia.esys.android.promos.list.PromosDeeplinkNavProcessor
import ru.telvotia.esys.android.push.PushNotification
import ru.telvotia.esys.android.service.details.serviceEnterOffset
import ru.telvotia.esys.android.service.details.serviceExitOffset
import ru.telvotia.esys.android.setting.NotificationSettingAdapterDelegate
import ru.telvotia.esys.android.setting.deeplink.SettingDeeplinkNavProcessor
import ru.telvotia.esys.android.statement.StatementsListDeepLink
import ru.telvotia.esys.android.statement.createStatementBottomSheet
import ru.telvotia.esys.android.user.contract.onAgreementChecked
import ru.telvotia.esys.android.user.email.add.AddEmailBottomSheet
import ru.telvotia.esys.android.user.profile.avatar.configureImage
import app.statement.model.Statement
import ud.g0_2
import ud.u2_2
import ud.x_2
import zc.c_2
import zc.e1_2
import zc.g1_2

/**
 * Function that runs one of several lambdas, chosen by [id].
 */
class SwitchFunction(val id: Int) : (Any?) -> Any? {

    /**
     * The id never changes, so each instance always runs the same branch. An argument of the wrong
     * type, or null where the cast target is non-null, makes the cast throw before any work is
     * done.
     */
    override fun invoke(o: Any?): Any? = when (id) {
        // Ids 0 to 18 each pass the cast argument to one named function and return its result
        // unchanged.
        0 -> NotificationViewModel.notificationSortKey(o as Notification2)
        1 -> createMapView(o as Context)
        2 -> OfficesMapDeepLink.createScreen(o as Int)
        3 -> promoEnterOffset(o as Int)
        4 -> promoExitOffset(o as Int)
        5 -> promoPopEnterOffset(o as Int)
        6 -> promoPopExitOffset(o as Int)
        7 -> PromosDeeplinkNavProcessor.createScreen(o as Int)
        8 -> PushNotification.configureJson(o as i_2)
        9 -> serviceEnterOffset(o as Int)
        10 -> serviceExitOffset(o as Int)
        11 -> NotificationSettingAdapterDelegate.configureIcon(o as g_2)
        // Fully qualified because this package declares its own NotificationUtils, which would
        // otherwise be the one resolved here.
        12 -> ru.telvotia.esys.android.setting.NotificationUtils.getTitleRes(o as Pair<*, *>)
        13 -> SettingDeeplinkNavProcessor.createScreen(o as Int)
        14 -> createStatementBottomSheet(o as Statement)
        15 -> StatementsListDeepLink.createScreen(o as Int)
        16 -> onAgreementChecked(o as Boolean)
        17 -> AddEmailBottomSheet.createContent(o as Int)
        18 -> configureImage(o as g_2)
        19 -> {
            // Json configuration with fallback deserializers for unknown polymorphic types
            val builder = o as i_2
            builder.c = true
            builder.e = true
            builder.d = true
            builder.g = true
            builder.b = false
            // Both polymorphic registrations below go into this one module builder. Its result is
            // stored on builder.q only after both have been added.
            val moduleBuilder = kotlinx.serialization.modules.e_2()
            val messageDataBuilder = androidx.fragment.app.g_2(MessageDataApiDto::class)
            // When called, the registered SwitchFunction(20) ignores its argument and always
            // returns UnknownMessageDataApiDto's serializer.
            messageDataBuilder.b(SwitchFunction(20))
            messageDataBuilder.a(moduleBuilder)
            val polymorphicBuilder = androidx.fragment.app.g_2(PolymorphicApiDto::class)
            // Likewise, SwitchFunction(21) always returns UnknownPolymorphicApiDto's serializer.
            polymorphicBuilder.b(SwitchFunction(21))
            polymorphicBuilder.a(moduleBuilder)
            builder.q = moduleBuilder.a()
            Unit
        }
        // Ids 20, 21, 27, 28 and the else branch all ignore the argument and return a generated
        // kotlinx serializer.
        20 -> UnknownMessageDataApiDto.serializer()
        21 -> UnknownPolymorphicApiDto.serializer()
        22 -> {
            // Deletes all objects of every class in the schema that has a known model class
            val realm = o as x_2
            // The same argument is cast to two types, so it must implement both or this second
            // cast throws.
            val mutableRealm = realm as u2_2
            val dbPointer = (mutableRealm.d() as g0_2).b
            val schemaMetadata = (mutableRealm.d() as g0_2).f()
            // The first loop only collects candidate classes. Nothing is deleted until the second
            // loop.
            val classKeys = q_2.g(dbPointer)
            val classesToDelete = ArrayList<zd.d_2>()
            for (element in classKeys) {
                var classToDelete: zd.d_2? = null
                val classKey = (element as io.realm.kotlin.internal.interop.c_2).a
                val classInfo = q_2.f(dbPointer, classKey)
                val classMetadata = schemaMetadata.a(classInfo.a)
                // A class is kept only when the schema metadata knows its name and its h value is
                // non-null. Otherwise classToDelete stays null and the class is skipped.
                if (classMetadata != null && classMetadata.h != null) {
                    val properties = q_2.h(dbPointer, classKey, classInfo.c + classInfo.d) as Iterable<*>
                    val knownProperties = ArrayList<Any?>()
                    for (property in properties) {
                        val propertyName = (property as n_2).a
                        // Properties with no matching metadata, or whose metadata has a null a,
                        // are left out of the list stored with the class.
                        val propertyMetadata = classMetadata.d[propertyName] as zd.b_2?
                        if (propertyMetadata != null && propertyMetadata.a != null) {
                            knownProperties.add(property)
                        }
                    }
                    classToDelete = zd.d_2(classInfo, knownProperties)
                }
                if (classToDelete != null) {
                    classesToDelete.add(classToDelete)
                }
            }
            for (classToDelete in classesToDelete) {
                // A class that had metadata in the first loop but yields no model class here
                // aborts the branch with IllegalStateException. Classes already handled in this
                // loop stay deleted.
                val kClass = mutableRealm.e_4().f().a(classToDelete.c)?.h
                if (kClass == null) {
                    throw IllegalStateException("Could not delete: " + classToDelete.c)
                }
                try {
                    // TRUEPREDICATE matches every object, so every object of the class is queried
                    // and deleted.
                    i0_2.v(mutableRealm.m(kClass, "TRUEPREDICATE").a()).delete()
                } catch (e: IllegalStateException) {
                    val message = e.message
                    // If t_2.t1 matches the message against the configuration-schema phrase, the
                    // error is rethrown as IllegalArgumentException with the same message but
                    // without the original as cause. Any other IllegalStateException propagates
                    // unchanged.
                    if (message != null && t_2.t1(message, "not part of this configuration schema", false)) {
                        throw IllegalArgumentException(e.message)
                    }
                    throw e
                }
            }
            Unit
        }
        23 -> {
            val timeoutConfig = o as x0_2
            // The timeout goes through x0_2.a before it is stored, so if that call throws,
            // timeoutConfig.c is left as it was.
            val timeout = ph.a_2.d(AuthNetworkClient.REQUEST_TIMEOUT)
            x0_2.a(timeout)
            timeoutConfig.c = timeout
            Unit
        }
        24 -> {
            val urlBuilder = o as e1_2
            val protocol = g1_2.d
            urlBuilder.d = protocol
            // Replaces any existing path segments with two new ones, the first being "api", each
            // mapped through c_2.f.
            urlBuilder.h = listOf("api", "").map { c_2.f(it) }
            Unit
        }
        25 -> {
            // Chains the OkHttp client configuration after the previous one
            val engineConfig = o as b_2
            // The current value is read before the assignment so that it can be passed into the
            // new value built by gc.e_2, rather than simply being overwritten.
            val previous = engineConfig.a
            engineConfig.a = gc.e_2(previous, SwitchFunction(26), 2)
            Unit
        }
        26 -> {
            val builder = o as OkHttpClient.Builder
            // Runs through the SwitchFunction(26) installed by id 25 and turns on redirect
            // following for the OkHttp client being built.
            builder.followRedirects(true)
            Unit
        }
        // Like ids 20 and 21, ids 27 and 28 ignore the argument and return the serializer of the
        // named Unknown DTO class.
        27 -> PassportUnknownApiDto.serializer()
        28 -> UnknownIxlaVioAttributesApiDto.serializer()
        else -> UnknownAttachmentContent.serializer()
    }
}
