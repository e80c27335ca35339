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
 * Suspend lambda that writes a response's Set-Cookie header into token storage as the session
 * value.
 */
public final class SetCookieSaver extends SuspendLambda implements Function2 {
    public Object result;
    public final RemoteDataSource owner;

    public SetCookieSaver(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(2, continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetCookieSaver setCookieSaver = new SetCookieSaver(this.owner, continuation);
        // The response is stored on the new instance because invokeSuspend reads it from this
        // field.
        setCookieSaver.result = obj;
        return setCookieSaver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCookieSaver) create((xc.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d0_2.f2(obj);
        id.s_2 headers = ((xc.b_2) this.result).a();
        List headerNames = t0_2.a;
        String str = headers.get("Set-Cookie");
        // A missing Set-Cookie header leaves any earlier session value in place.
        if (str != null) {
            RemoteDataSource remoteDataSource = this.owner;
            AuthManager authManager = remoteDataSource.credentials;
            authManager.getClass();
            StorageKeys.sessionKey.set(authManager.tokenStorage, str);
        }
        return Unit.INSTANCE;
    }
}
