/*
 * invoke returns the result of checkPinCodeExist on the stored repository's pinCodeApi; nothing is
 * reset or changed here.
 */
package app.auth2;

import app.auth.ReportStorage;
import kotlin.jvm.internal.Intrinsics;

public final class PinCodeResetUseCase {
    public final ReportStorage pinCodeRepository;

    public PinCodeResetUseCase(final ReportStorage pinCodeRepo) {
        Intrinsics.checkNotNullParameter(pinCodeRepo, "pinCodeRepo");
        this.pinCodeRepository = pinCodeRepo;
    }

    public final boolean invoke() {
        return this.pinCodeRepository.pinCodeApi.checkPinCodeExist();
    }
}
