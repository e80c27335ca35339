/*
 * Stores the Set-Cookie header of each response it is given as the session value in the
 * AuthManager's token storage. It is built as a two-argument suspend lambda: invoke calls create,
 * which copies the response into result, then runs the body immediately without suspending.
 */
package app.network.files;

import io.ktor.client.statement.HttpResponse;
import io.ktor.http.Headers;
import io.ktor.http.HttpHeaders;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import app.storage.StorageKeys;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetCookieSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carries the HttpResponse passed to create; invokeSuspend reads its headers from here.
     */
    public Object result;
    public final RemoteDataSource owner;

    public SetCookieSaver(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(2, continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetCookieSaver setCookieSaver = new SetCookieSaver(this.owner, continuation);
        setCookieSaver.result = obj;
        return setCookieSaver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCookieSaver) create((HttpResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Headers headers = ((HttpResponse) this.result).getHeaders();
        List headerNames = HttpHeaders.INSTANCE.getUnsafeHeadersList();
        // Only the first Set-Cookie header value is taken, including any cookie attributes. A
        // response without one leaves the previously stored session in place.
        String str = headers.get("Set-Cookie");
        if (str != null) {
            RemoteDataSource remoteDataSource = this.owner;
            AuthManager authManager = remoteDataSource.credentials;
            authManager.getClass();
            StorageKeys.sessionKey.write(authManager.tokenStorage, str);
        }
        return Unit.INSTANCE;
    }
}
