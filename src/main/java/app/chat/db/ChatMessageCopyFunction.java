/*
 * Wraps a ChatMessageDbDto as a one-argument function to run inside a Realm write block, where it
 * copies the message into the realm and returns the managed copy. UpdatePolicy.ALL makes the copy
 * insert a new object or overwrite an existing one that has the same primary key.
 */
package app.chat.db;

import io.realm.kotlin.internal.InternalMutableRealm;
import io.realm.kotlin.MutableRealm;

import kotlin.jvm.functions.Function1;

import io.realm.kotlin.UpdatePolicy;

import ru.telvotia.esys.shared.chat.db.dto.ChatMessageDbDto;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageCopyFunction implements Function1 {
    /**
     * Selects the switch branch; kind 0 and every other value perform the same copy.
     */
    public final int kind;
    public final ChatMessageDbDto message;

    public ChatMessageCopyFunction(ChatMessageDbDto chatMessageDbDto, int i) {
        this.kind = i;
        this.message = chatMessageDbDto;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MutableRealm writeContext = (MutableRealm) obj;
                Intrinsics.checkNotNullParameter(writeContext, "$this$write");
                UpdatePolicy scope = UpdatePolicy.ALL;
                return (ChatMessageDbDto) ((InternalMutableRealm) writeContext).copyToRealm(this.message, scope);
            default:
                MutableRealm writeContext2 = (MutableRealm) obj;
                Intrinsics.checkNotNullParameter(writeContext2, "$this$write");
                UpdatePolicy scope2 = UpdatePolicy.ALL;
                return (ChatMessageDbDto) ((InternalMutableRealm) writeContext2).copyToRealm(this.message, scope2);
        }
    }
}
