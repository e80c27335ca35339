/*
 * Converts an ApiResult into a data.flow Result. A SuccessResult becomes Success with its data. An
 * ErrorResult becomes Failure, with each error DTO turned into ErrorData by TariffMapper. Any
 * Throwable raised during the conversion is reported, printed, and replaced by a Failure that
 * carries a provider string.
 */
package app.mapper2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.logging.ErrorReporter;
import data.flow.Failure;
import data.flow.Result;
import data.flow.Success;
import network.api.ApiResult;
import network.api.ErrorDataApiResponse;
import network.api.ErrorResult;
import network.api.SuccessResult;
import app.resource.ResourceProvider;

import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper;

public final class ResultMapper {

    public final ResourceProvider stringProvider;
    public final TariffMapper errorDataMapper;
    public final ErrorReporter exceptionReporter;

    public ResultMapper(ResourceProvider stringProvider, TariffMapper tariffMapper, ErrorReporter errorReporter) {
        Intrinsics.checkNotNullParameter(tariffMapper, "errorDataMapper");
        this.stringProvider = stringProvider;
        this.errorDataMapper = tariffMapper;
        this.exceptionReporter = errorReporter;
    }

    public final <T> Result<T> map(ApiResult<T> apiResult) {
        Result result;
        Intrinsics.checkNotNullParameter(apiResult, "response");
        try {
            if (apiResult instanceof SuccessResult) {
                result = new Success(((SuccessResult) apiResult).data);
            } else {
                // Anything that is not a SuccessResult is cast to ErrorResult; another subtype
                // would throw here and end up in the catch.
                Iterable errors = (Iterable) ((ErrorResult) apiResult).errors;
                // The list is presized to the error count when errors is a Collection, and to 10
                // otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
                Iterator it = errors.iterator();
                while (it.hasNext()) {
                    arrayList.add(this.errorDataMapper.mapDto((ErrorDataApiResponse) it.next()));
                }
                // This return is inside the try, so an exception from mapping any single error
                // still reaches the catch.
                return new Failure(arrayList);
            }
        } catch (Throwable th) {
            ErrorReporter errorReporter = this.exceptionReporter;
            errorReporter.captureException(new KtorResponseMapper.ResponseMapperException(th));
            th.printStackTrace();
            // The fallback Failure carries the string the provider returns for 5, with null as its
            // second argument.
            result = new Failure(this.stringProvider.getString(5), null);
        }
        return result;
    }
}
