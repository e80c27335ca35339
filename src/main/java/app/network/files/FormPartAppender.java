/*
 * Appends one binary part to a Ktor multipart form. An instance captures the part's form key,
 * bytes, content type and file name. When invoke runs on a FormBuilder, it builds a header set
 * with Content-Type and Content-Disposition and appends the bytes under the key with those
 * headers.
 */
package app.network.files;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.ktor.client.request.forms.FormBuilder;
import io.ktor.http.Headers;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpHeaders;
import kotlin.jvm.internal.Intrinsics;

// Adds a binary form part with its content type and file name headers.
public final class FormPartAppender implements Function1<FormBuilder, Unit> {
    /**
     * Selects a branch in invoke, but both branches build the same part, so every value gives the
     * same result.
     */
    public final int kind;
    public final String key;
    public final byte[] value;
    public final String contentType;
    public final String fileName;

    public FormPartAppender(String key, byte[] value, String contentType, String fileName, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
        this.contentType = contentType;
        this.fileName = fileName;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(FormBuilder obj) {
        int i = this.kind;
        byte[] value = this.value;
        String key = this.key;
        String filename = this.fileName;
        String contentType = this.contentType;
        switch (i) {
            case 0: {
                FormBuilder formData = (FormBuilder) obj;
                // formData is the receiver of the form-building block, and a null builder is
                // rejected here.
                Intrinsics.checkNotNullParameter(formData, "$this$formData");
                Headers.Companion companion = Headers.Companion;
                HeadersBuilder builder = new HeadersBuilder();
                List headerNames = HttpHeaders.INSTANCE.getUnsafeHeadersList();
                builder.append("Content-Type", contentType);
                // Only the filename parameter is written. For example, fileName scan.pdf gives the
                // header value filename="scan.pdf", with the name inserted as it stands.
                builder.append("Content-Disposition", "filename=\"" + filename + "\"");
                Unit unit = Unit.INSTANCE;
                Headers headers = builder.build();
                // Key and bytes are checked only after the headers are built, so a null key or
                // byte array throws just before the append.
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                formData.append(key, value, headers);
                return Unit.INSTANCE;
            }
            default: {
                FormBuilder formData = (FormBuilder) obj;
                Intrinsics.checkNotNullParameter(formData, "$this$formData");
                Headers.Companion companion = Headers.Companion;
                HeadersBuilder builder = new HeadersBuilder();
                List headerNames = HttpHeaders.INSTANCE.getUnsafeHeadersList();
                builder.append("Content-Type", contentType);
                builder.append("Content-Disposition", "filename=\"" + filename + "\"");
                Unit unit = Unit.INSTANCE;
                Headers headers = builder.build();
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                formData.append(key, value, headers);
                return Unit.INSTANCE;
            }
        }
    }
}
