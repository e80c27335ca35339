package scroll;

import node.RotaryInputSource;

/**
 * Marker type. It adds nothing beyond RotaryInputSource.
 */
public interface RotaryScrollHandler extends RotaryInputSource {
}
