package app.emoji;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Codepoint sequence walker over the emoji metadata trie
 */
public final class CodepointWalker {
    // state used for walking the trie and holding the results
    public final TrieNode rootNode;
    public TrieNode currentNode;
    public int offset;
    public TrieNode nextNode;
    public int codePoint;
    /**
     * State starts at 1, and reset() restores it.
     */
    public int state = 1;

    public final boolean checkExceptions;
    public final int[] exceptions;

    public CodepointWalker(TrieNode rootTrieNode, boolean checkExceptions, int[] exceptions) {
        rootNode = rootTrieNode;
        currentNode = rootTrieNode;
        this.checkExceptions = checkExceptions;
        this.exceptions = exceptions;
    }

    /**
     * nextNode and codePoint are left as they are.
     */
    public final void reset() {
        state = 1;
        currentNode = rootNode;
        offset = 0;
    }

    /**
     * @return true if the current match is rejected: flagged in its metadata, the last codepoint
     *         is U+FE0F, or it is missing from the exception list when that list is checked
     */
    public final boolean isExcluded() {
        final androidx.emoji2.text.flatbuffer.c_2 details = currentNode.metadata.getItem();
        int traitOffset = details.a(6);
        // Slot 6 holds the exclusion trait. Offset 0 means the trait is absent, and the match
        // counts as not excluded.
        boolean excluded = traitOffset != 0 && ((ByteBuffer) details.d).get(traitOffset + details.a) != 0;

        if (excluded) return true;

        if (codePoint == 65039) return true;

        if (checkExceptions) {
            // When checking is on, a null exception list rejects every match.
            if (exceptions == null) return true;
            // Check exclusion list to determine if need to reject this match.
            int index = Arrays.binarySearch(exceptions,
                    currentNode.metadata.getCodepointAt(0));
            return index < 0;
        }
        return false;
    }

}
