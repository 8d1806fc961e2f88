// Stand-in for TwoWayView's TwoWayLayoutManager (not served by any registry): only its
// Orientation is used, by TwoWayView.getOrientation() and SpannableGridLayoutManager.
package org.lucasr.twowayview;

/**
 * Only the Orientation enum here; the library's class is an abstract layout manager.
 */
public final class TwoWayLayoutManager {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    private TwoWayLayoutManager() {
    }
}
