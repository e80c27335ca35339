/*
 * Wraps a SentMessageDbDto as a one-argument function for a Realm write block, and its behaviour
 * depends on kind. With kind 0 it finds the write's own live version of the message and deletes
 * it. It returns Unit when it deletes and null when the object is no longer valid or cannot be
 * found in that version. Any other kind copies the message into the realm with UpdatePolicy.ALL
 * and returns the managed copy.
 */
package app.chat.db;

import io.realm.kotlin.internal.RealmObjectUtilKt;
import kotlin.reflect.KClass;

import io.realm.kotlin.internal.InternalMutableRealm;
import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.internal.LiveRealmReference;
import io.realm.kotlin.internal.RealmObjectInternal;
import io.realm.kotlin.internal.Mediator;
import io.realm.kotlin.internal.RealmObjectReference;

import io.realm.kotlin.internal.interop.LongPointerWrapper;
import io.realm.kotlin.internal.interop.RealmInterop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.realm.kotlin.UpdatePolicy;

import ru.telvotia.esys.shared.chat.db.dto.SentMessageDbDto;

import io.realm.kotlin.ext.BaseRealmObjectExtKt;
import io.realm.kotlin.internal.InternalDeleteableKt;
import kotlin.jvm.internal.Intrinsics;

public final class SentMessageDeleteFunction implements Function1 {
    /**
     * 0 selects deletion; any other value selects insert-or-update.
     */
    public final int kind;
    public final SentMessageDbDto sentMessage;

    public SentMessageDeleteFunction(SentMessageDbDto sentMessageDbDto, int i) {
        this.kind = i;
        this.sentMessage = sentMessageDbDto;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // The argument is the receiver of the write block, so it must be the MutableRealm of
            // an open write transaction.
            case 0: {
                MutableRealm writeContext = (MutableRealm) obj;
                Intrinsics.checkNotNullParameter(writeContext, "$this$write");
                InternalMutableRealm insertOperation = (InternalMutableRealm) writeContext;
                SentMessageDbDto sentMessage = this.sentMessage;
                Intrinsics.checkNotNullParameter(sentMessage, "obj");
                // An object that is no longer valid skips resolution and gives a null result, so
                // the call deletes nothing.
                boolean valid = BaseRealmObjectExtKt.isValid(sentMessage);
                Unit unit = null;
                RealmObjectInternal latest;
                // Resolves the latest version of the object in the live store of this write.
                resolve: {
                    if (valid) {
                        RealmObjectReference reference = RealmObjectUtilKt.getRealmObjectReference(sentMessage);
                        // A null reference means the object was never managed, which leads to the
                        // IllegalArgumentException below.
                        if (reference != null) {
                            LiveRealmReference owner = insertOperation.getRealmReference();
                            // An object owned by a different realm reference must be looked up
                            // again in this write's live realm before it can be deleted; one
                            // already owned by it is used as is.
                            if (!Intrinsics.areEqual(reference.getOwner(), owner)) {
                                LiveRealmReference liveStore = insertOperation.getRealmReference();
                                Intrinsics.checkNotNullParameter(liveStore, "liveRealm");
                                KClass clazz = reference.getType();
                                Intrinsics.checkNotNullParameter(clazz, "clazz");
                                // Looks the object up by its pointer in the live database. A null
                                // pointer means it no longer exists there, so latest becomes null
                                // and nothing is deleted.
                                LongPointerWrapper pointer = (LongPointerWrapper) RealmInterop.INSTANCE.realm_object_resolve_in(reference.getObjectPointer(), liveStore.getDbPointer());
                                RealmObjectReference thawed;
                                if (pointer != null) {
                                    Mediator mediator = reference.getMediator();
                                    String className = reference.getClassName();
                                    thawed = new RealmObjectReference(className, clazz, liveStore, mediator, pointer);
                                } else {
                                    thawed = null;
                                }
                                if (thawed != null) {
                                    Mediator mediator = thawed.getMediator();
                                    KClass thawedClass = thawed.getType();
                                    // A fresh instance of the same class is created and bound to
                                    // the resolved pointer so that the delete below acts on the
                                    // live row.
                                    latest = mediator.createInstanceOf(thawedClass);
                                    RealmObjectUtilKt.manage(latest, thawed.getOwner(), mediator, thawedClass, thawed.getObjectPointer());
                                    break resolve;
                                }
                                latest = null;
                                break resolve;
                            }
                        } else {
                            sentMessage = null;
                        }
                        if (sentMessage == null) {
                            throw new IllegalArgumentException("Unmanaged objects must be part of the Realm, before they can be queried this way. Use `MutableRealm.copyToRealm()` to turn it into a managed object.");
                        }
                        // Reached when the object already belongs to this write's realm, so it is
                        // deleted directly.
                        latest = sentMessage;
                    } else {
                        latest = null;
                    }
                }
                SentMessageDbDto sentMessageDbDto = (SentMessageDbDto) latest;
                if (sentMessageDbDto != null) {
                    // Only a resolved, managed object is deleted; the Unit return is the only
                    // signal that a delete took place.
                    InternalDeleteableKt.asInternalDeleteable(sentMessageDbDto).delete();
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            default: {
                MutableRealm writeContext3 = (MutableRealm) obj;
                Intrinsics.checkNotNullParameter(writeContext3, "$this$write");
                UpdatePolicy scope = UpdatePolicy.ALL;
                // Non-zero kinds insert or overwrite the message and return the managed copy.
                return (SentMessageDbDto) ((InternalMutableRealm) writeContext3).copyToRealm(this.sentMessage, scope);
            }
        }
    }
}
