/*
 * Checks a PIN by delegating straight to the pinCodeApi held by the stored ReportStorage and
 * returning its boolean answer.
 */
package app.auth2;

import app.auth.ReportStorage;
import kotlin.jvm.internal.Intrinsics;

public final class CheckPinCodeUseCase {
    public final ReportStorage pinCodeRepository;

    public CheckPinCodeUseCase(final ReportStorage pinCodeRepo) {
        Intrinsics.checkNotNullParameter(pinCodeRepo, "pinCodeRepo");
        pinCodeRepository = pinCodeRepo;
    }

    public final boolean checkPin(final String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // getClass() only forces a null check on the repository before its field is read.
        this.pinCodeRepository.getClass();
        return this.pinCodeRepository.pinCodeApi.checkPinCode(pinCode);
    }
}
