package editor.blocks;

import logging.impl.k_2;
import ki.Serializable;
import qe.Lazy;
import qe.LazyThreadSafetyMode;
import app.chat3.ServiceFactory;

@Serializable
public abstract class EditorBlockDto {

    public static final EditorBlockDtoCompanion Companion;
    public static final Lazy lazySerializer;

    static {
        EditorBlockDtoCompanion editorBlockDtoCompanion = new EditorBlockDtoCompanion();
        Companion = editorBlockDtoCompanion;
        // PUBLICATION mode may run the initializer more than once under contention. All callers
        // still see one stored value.
        lazySerializer = k_2.N0(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(28));
    }

    public EditorBlockDto() {
    }

    public EditorBlockDto(int seenFields) {
    }
}
