package app.chat.db;

import common.Helpers;
import common.ModelType;

import database.DbInsertOperation;
import database.DbWriteContext;
import database.LiveStore;
import database.ManagedObject;
import database.ObjectMediator;
import database.ObjectReference;

import io.realm.kotlin.internal.interop.LongPointerWrapper;
import io.realm.kotlin.internal.interop.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import policy.NotificationScope;

import ru.telvotia.esys.shared.chat.db.dto.SentMessageDbDto;

import util.Checks;

/**
 * Write-block body chosen by kind: 0 deletes the held sent message from the store, and any other
 * value copies it in and returns the stored object.
 */
public final class SentMessageDeleteFunction implements Function1 {
    public final int kind;
    public final SentMessageDbDto sentMessage;

    public SentMessageDeleteFunction(SentMessageDbDto sentMessageDbDto, int i) {
        this.kind = i;
        this.sentMessage = sentMessageDbDto;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DbWriteContext writeContext = (DbWriteContext) obj;
                Checks.checkParameter(writeContext, "$this$write");
                DbInsertOperation insertOperation = (DbInsertOperation) writeContext;
                SentMessageDbDto sentMessage = this.sentMessage;
                Checks.checkParameter(sentMessage, "obj");
                // An object that fails the validity check resolves to null, so nothing is deleted
                // and the call returns null.
                boolean valid = Checks.isValid(sentMessage);
                Unit unit = null;
                ManagedObject latest;
                // Resolves the latest version of the object in the live store of this write.
                resolve: {
                    if (valid) {
                        ObjectReference reference = Helpers.objectReferenceOf(sentMessage);
                        // With no object reference, sentMessage is cleared and the call throws
                        // below, because an unmanaged object cannot be looked up inside this
                        // write.
                        if (reference != null) {
                            LiveStore owner = insertOperation.liveStore();
                            // An object owned by another live store is looked up again through its
                            // pointer in this write's store. One already owned by this store is
                            // used as it is.
                            if (!Checks.areEqual(reference.owner, owner)) {
                                LiveStore liveStore = insertOperation.liveStore();
                                Checks.checkParameter(liveStore, "liveRealm");
                                ModelType clazz = reference.type;
                                Checks.checkParameter(clazz, "clazz");
                                LongPointerWrapper pointer = q_2.j(reference.pointer, liveStore.dbPointer);
                                ObjectReference thawed;
                                if (pointer != null) {
                                    ObjectMediator mediator = reference.mediator;
                                    String className = reference.className;
                                    thawed = new ObjectReference(className, clazz, liveStore, mediator, pointer);
                                } else {
                                    thawed = null;
                                }
                                // If the lookup in this store gives no pointer, latest stays null
                                // and the call returns null without deleting anything.
                                if (thawed != null) {
                                    ObjectMediator mediator = thawed.mediator;
                                    ModelType thawedClass = thawed.type;
                                    // A fresh instance is bound to this store's pointer, so the
                                    // delete acts on the object in this write rather than on the
                                    // one passed in.
                                    latest = mediator.createInstance(thawedClass);
                                    Helpers.attachProxy(latest, thawed.owner, mediator, thawedClass, thawed.pointer);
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
                        latest = sentMessage;
                    } else {
                        latest = null;
                    }
                }
                SentMessageDbDto sentMessageDbDto = (SentMessageDbDto) latest;
                // Unit is returned only when a delete ran. Null tells the caller that nothing was
                // removed.
                if (sentMessageDbDto != null) {
                    Helpers.requireReference(sentMessageDbDto).delete();
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            // Any kind other than 0 inserts the message and returns what copyToStore gives back.
            default: {
                DbWriteContext writeContext3 = (DbWriteContext) obj;
                Checks.checkParameter(writeContext3, "$this$write");
                NotificationScope scope = NotificationScope.ALL;
                return (SentMessageDbDto) ((DbInsertOperation) writeContext3).copyToStore(this.sentMessage);
            }
        }
    }
}
