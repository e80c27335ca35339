package app.network.files;

import io.ktor.utils.io.d0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ue.Continuation;
import app.storage.StorageKeys;
import ve.CoroutineSingletons;
import we.SuspendLambda;
import zc.t0_2;

/**
 * Suspend lambda that saves a response's Set-Cookie header as the stored session value.
 */
public final class SetCookieReceiver extends SuspendLambda implements Function2 {
    public Object result;
    public final RemoteDataSource owner;

    public SetCookieReceiver(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(2, continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetCookieReceiver setCookieReceiver = new SetCookieReceiver(this.owner, continuation);
        // The response argument is kept on the new instance so invokeSuspend can read its headers.
        setCookieReceiver.result = obj;
        return setCookieReceiver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCookieReceiver) create((xc.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d0_2.f2(obj);
        id.s_2 headers = ((xc.b_2) this.result).a();
        List headerNames = t0_2.a;
        String str = headers.get("Set-Cookie");
        // Without a Set-Cookie header the stored session is left unchanged.
        if (str != null) {
            RemoteDataSource remoteDataSource = this.owner;
            AuthManager authManager = remoteDataSource.credentials;
            // getClass here only forces a NullPointerException when credentials is null.
            authManager.getClass();
            StorageKeys.sessionKey.set(authManager.tokenStorage, str);
        }
        return Unit.INSTANCE;
    }
}
