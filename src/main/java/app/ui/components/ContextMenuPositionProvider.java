/*
 * Places a context menu popup at the anchor's top-left corner, shifted by a fixed offset. For each
 * axis it passes the start, popup size and window size to g0_2.z, then combines the two results
 * with p_2.g.
 */
package app.ui.components;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupPositionProvider;

import q1.p_2;

import sh.g0_2;

public final class ContextMenuPositionProvider implements PopupPositionProvider {
  public final long offset;

  public ContextMenuPositionProvider(long offset) {
    this.offset = offset;
  }

  @Override
  public final long a(IntRect anchorBounds, long windowSize,
                      LayoutDirection layoutDirection, long popupContentSize) {
    int anchorLeft = anchorBounds.a;
    // offset, windowSize and popupContentSize all keep x in the high 32 bits and y in the low 32
    // bits. For example, an offset of (10 << 32) | 20 yields x 10 and y 20.
    int offsetX = (int) (offset >> 32);
    int anchorTop = anchorBounds.b;
    int offsetY = (int) (offset & 0xFFFFFFFFL);

    // X position
    int x = g0_2.z(
            anchorLeft + offsetX,
            (int) (popupContentSize >> 32),
            (int) (windowSize >> 32),
            layoutDirection == LayoutDirection.Ltr
    );

    // Y position
    int y = g0_2.z(
            anchorTop + offsetY,
            (int) (popupContentSize & 0xFFFFFFFFL),
            (int) (windowSize & 0xFFFFFFFFL),
            true
    );

    return p_2.g(x, y);
  }
}
