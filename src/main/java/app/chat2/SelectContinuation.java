/*
 * Suspension frame for ChatRepository.loadPage, with slots for a history client, a saved value, a
 * long argument, a ResultMapper and a PaginationApiRequest. On resume it stores the outcome and
 * sets the sign bit of label. It then calls target.loadPage with 0L, null and itself, returning
 * the result.
 */
package app.chat2;

import api.dto.PaginationApiRequest;
import app.chat.ChatHistoryClient;
import app.mapper2.ResultMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SelectContinuation extends ContinuationImpl {
    public ChatHistoryClient client;
    public Object saved;
    public int label;
    public Object result;
    public long argument;
    public ResultMapper mapper;
    public PaginationApiRequest request;
    public final ChatRepository target;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.target.loadPage(0L, null, this);
    }

    public SelectContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.target = chatRepository;
    }
}
