/*
 * Loads the stored bearer credentials for RemoteDataSource as a one-argument suspend lambda.
 * invoke makes a fresh instance bound to the given continuation and runs its body at once. The
 * body reads the access and refresh tokens from the AuthManager's token storage and returns
 * BearerTokens, or null when either token is missing.
 */
package app.network.files;

import io.ktor.client.plugins.auth.providers.BearerTokens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;
import app.storage.StorageKeys;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CredentialsReader extends SuspendLambda implements Function1<Object, Object> {
    public final RemoteDataSource owner;

    public CredentialsReader(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(1, continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CredentialsReader(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((CredentialsReader) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        RemoteDataSource remoteDataSource = this.owner;
        AuthManager authManager = remoteDataSource.credentials;
        authManager.getClass();
        String accessToken = (String) StorageKeys.accessTokenKey.read(authManager.tokenStorage);
        AuthManager authManager2 = remoteDataSource.credentials;
        authManager2.getClass();
        String refreshToken = (String) StorageKeys.refreshTokenKey.read(authManager2.tokenStorage);
        // Both stored tokens are required, but the result carries only the access token and a null
        // refresh token. An access token with no refresh token stored gives null.
        return (accessToken == null || refreshToken == null) ? null : new BearerTokens(accessToken, null);
    }
}
