/*
 * Bridges Android view translation to semantics nodes owned by a TranslationHost. sendRequests
 * builds one request per node that has translation info and text lines, and passes each to the
 * caller's consumer. Responses keyed by node id are applied by handing their text to each node's
 * translation action callback. applyResponsesOnMainThread does nothing below API 31; otherwise it
 * applies responses directly on the main thread, or posts a task to the host view from other
 * threads.
 */
package translation;

import android.os.Build;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import app.ui.compat.TaskDispatcher;

import collect.PackedLongs;

import java.util.List;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nodes.NodeEntry;

import platform.SemanticsUtils;
import platform.TranslationApi;

import semantics.SemanticsProperties;
import semantics.TranslationAction;
import semantics.TranslationInfo;
import semantics.TranslationKeys;

import text.TranslationInput;

public final class ViewTranslationHelper {
    public static final ViewTranslationHelper instance = new ViewTranslationHelper();

    /**
     * Responses whose value has no text, or whose node lacks translation info, a translation
     * action or a callback, are skipped silently.
     */
    public static void applyResponses(TranslationHost host, LongSparseArray responses) {
        int size = responses.size();
        for (int i = 0; i < size; i++) {
            // Keys are node ids, narrowed to int for the node lookup.
            long keyAt = responses.keyAt(i);
            ViewTranslationResponse viewTranslationResponse = (ViewTranslationResponse) responses.get(keyAt);
            if (viewTranslationResponse != null) {
                TranslationResponseValue value = TranslationApi.getResponseValue(viewTranslationResponse);
                CharSequence charSequence = value != null ? value.getText() : null;
                if (charSequence != null) {
                    NodeEntry nodeBySemanticsId = host.getNodes().get((int) keyAt);
                    TranslationInfo title = nodeBySemanticsId != null ? nodeBySemanticsId.translationInfo : null;
                    if (title != null) {
                        TranslationAction translationAction = (TranslationAction) SemanticsUtils.getOrNull(title.config, SemanticsProperties.translationKey);
                        if (translationAction != null) {
                            Function1 function1 = (Function1) translationAction.callback;
                            if (function1 != null) {
                                function1.invoke(new TranslationInput(charSequence.toString(), null, 6));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nodes without translation info or text lines yield no request, so the consumer may receive
     * fewer requests than there are ids.
     */
    public final void sendRequests(TranslationHost host, long[] virtualIds, int[] immediateChildIds, Consumer<ViewTranslationRequest> consumer) {
        for (long j : virtualIds) {
            NodeEntry nodeBySemanticsId = host.getNodes().get((int) j);
            TranslationInfo title = nodeBySemanticsId != null ? nodeBySemanticsId.translationInfo : null;
            if (title != null) {
                TranslationApi.ensureInitialized();
                // The request is addressed by the host view's autofill id together with the node's
                // own autofill id.
                ViewTranslationRequest.Builder newRequestBuilder = TranslationApi.newRequestBuilder(host.view.getAutofillId(), title.autofillId);
                List list = (List) SemanticsUtils.getOrNull(title.config, TranslationKeys.textLines);
                // Text lines are joined with newlines, so lines a and b become the single text
                // value "a\nb".
                String joinToString$default = list != null ? PackedLongs.joinToString$default(list, "\n", null, 62) : null;
                if (joinToString$default != null) {
                    TranslationApi.setRequestValue(newRequestBuilder, TranslationRequestValue.forText(new TranslationInput(joinToString$default, null, 6)));
                    consumer.accept(newRequestBuilder.build());
                }
            }
        }
    }

    public final void applyResponsesOnMainThread(TranslationHost host, LongSparseArray<ViewTranslationResponse> responses) {
        // View translation exists only from API 31, so older devices return without touching the
        // responses.
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }
        // Responses are applied directly when already on the main thread; from any other thread, a
        // task is posted to the host view's message queue instead.
        if (Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            applyResponses(host, responses);
        } else {
            host.view.post(new TaskDispatcher(2, host, responses));
        }
    }
}
