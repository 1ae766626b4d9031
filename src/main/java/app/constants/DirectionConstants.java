package app.constants;

import android.view.View;

/**
 * Directions that DirectionMapper hands out: the framework's focus directions.
 */
public final class DirectionConstants {

    private DirectionConstants() {
    }

    public static final class Direction {
        public static final int FORWARD = View.FOCUS_FORWARD;
        public static final int BACKWARD = View.FOCUS_BACKWARD;

        private Direction() {
        }
    }
}
