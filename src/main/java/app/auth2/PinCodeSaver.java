/*
 * savePinAndTokens reaches the token storage through the repository's AuthManager and writes to it
 * directly: setPinCode first, then the access and refresh tokens under their StorageKeys.
 */
package app.auth2;

import app.auth.ReportStorage;
import auth.OauthAccessToken;
import app.network.files.AuthManager;
import kotlin.jvm.internal.Intrinsics;
import app.storage.StorageKeys;

/**
 * Stores the PIN code together with the OAuth access and refresh tokens.
 */
public final class PinCodeSaver {
    public final ReportStorage pinCodeRepository;

    public PinCodeSaver(final ReportStorage pinCodeRepo) {
        Intrinsics.checkNotNullParameter(pinCodeRepo, "pinCodeRepo");
        this.pinCodeRepository = pinCodeRepo;
    }

    public final void savePinAndTokens(final String code, final OauthAccessToken oauthAccessToken) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(oauthAccessToken, "oauthAccessToken");
        // These getClass() calls only null-check the repository and the manager before their
        // fields are read.
        this.pinCodeRepository.getClass();
        AuthManager act = pinCodeRepository.authManager;
        act.getClass();
        // Both tokens are checked before any write, so a null token throws with nothing stored,
        // not even the PIN.
        Intrinsics.checkNotNullParameter(oauthAccessToken.accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(oauthAccessToken.refreshToken, "refreshToken");
        act.tokenStorage.setPinCode(code);
        StorageKeys.accessTokenKey.write(act.tokenStorage, oauthAccessToken.accessToken);
        StorageKeys.refreshTokenKey.write(act.tokenStorage, oauthAccessToken.refreshToken);
    }
}
