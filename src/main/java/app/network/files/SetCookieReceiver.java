/*
 * Saves a response's Set-Cookie header as the session value for RemoteDataSource, as a
 * two-argument suspend lambda that takes an HttpResponse and a continuation. invoke creates a
 * fresh instance holding the response in result and runs the body at once. The body reads the
 * header and writes it to the AuthManager's token storage under the session key.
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

public final class SetCookieReceiver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the HttpResponse given to create, not a resume value.
     */
    public Object result;
    public final RemoteDataSource owner;

    public SetCookieReceiver(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(2, continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetCookieReceiver setCookieReceiver = new SetCookieReceiver(this.owner, continuation);
        setCookieReceiver.result = obj;
        return setCookieReceiver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCookieReceiver) create((HttpResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Headers headers = ((HttpResponse) this.result).getHeaders();
        List headerNames = HttpHeaders.INSTANCE.getUnsafeHeadersList();
        // Headers.get returns only the first Set-Cookie value, which is stored raw with its
        // attributes. With no such header, the stored session is left unchanged.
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
