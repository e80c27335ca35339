package app.chat.db;

import database.DbInsertOperation;
import database.DbWriteContext;

import kotlin.jvm.functions.Function1;

import policy.NotificationScope;

import ru.telvotia.esys.shared.chat.db.dto.ChatMessageDbDto;

import util.Checks;

/**
 * Write-block body: copies the held message into the store of the write context it receives and
 * returns the result as a ChatMessageDbDto.
 */
public final class ChatMessageCopyFunction implements Function1 {
    public final int kind;
    public final ChatMessageDbDto message;

    public ChatMessageCopyFunction(ChatMessageDbDto chatMessageDbDto, int i) {
        this.kind = i;
        this.message = chatMessageDbDto;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every kind value takes the same path, so the result never depends on kind.
        switch (this.kind) {
            case 0:
                DbWriteContext writeContext = (DbWriteContext) obj;
                Checks.checkParameter(writeContext, "$this$write");
                NotificationScope scope = NotificationScope.ALL;
                return (ChatMessageDbDto) ((DbInsertOperation) writeContext).copyToStore(this.message);
            default:
                DbWriteContext writeContext2 = (DbWriteContext) obj;
                Checks.checkParameter(writeContext2, "$this$write");
                NotificationScope scope2 = NotificationScope.ALL;
                return (ChatMessageDbDto) ((DbInsertOperation) writeContext2).copyToStore(this.message);
        }
    }
}
