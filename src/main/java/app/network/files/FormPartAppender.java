package app.network.files;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import td.Intrinsics;
import zc.p0_2;
import zc.q0_2;
import zc.r0_2;
import zc.s0_2;
import zc.t0_2;

// Adds a binary form part with its content type and file name headers.
public final class FormPartAppender implements Function1 {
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
    public final Object invoke(Object obj) {
        // Both branches build the same part, so every kind value gives identical output.
        int i = this.kind;
        byte[] value = this.value;
        String key = this.key;
        String filename = this.fileName;
        String contentType = this.contentType;
        switch (i) {
            case 0: {
                wc.a_2 formData = (wc.a_2) obj;
                Intrinsics.checkNotNullParameter(formData, "$this$formData");
                p0_2 companion = q0_2.a;
                r0_2 builder = new r0_2();
                List headerNames = t0_2.a;
                // Content-Type comes first, then a disposition carrying only the file name, e.g.
                // fileName a.pdf gives filename="a.pdf".
                builder.e("Content-Type", contentType);
                builder.e("Content-Disposition", "filename=\"" + filename + "\"");
                Unit unit = Unit.INSTANCE;
                s0_2 headers = builder.k();
                // A null key or value throws here, before anything is added to the form.
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                // Each call appends one more part, so invoking this twice adds two parts under the
                // same key.
                formData.a.add(new wc.d_2(key, value, headers));
                return Unit.INSTANCE;
            }
            default: {
                wc.a_2 formData = (wc.a_2) obj;
                Intrinsics.checkNotNullParameter(formData, "$this$formData");
                p0_2 companion = q0_2.a;
                r0_2 builder = new r0_2();
                List headerNames = t0_2.a;
                builder.e("Content-Type", contentType);
                builder.e("Content-Disposition", "filename=\"" + filename + "\"");
                Unit unit = Unit.INSTANCE;
                s0_2 headers = builder.k();
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                formData.a.add(new wc.d_2(key, value, headers));
                return Unit.INSTANCE;
            }
        }
    }
}
