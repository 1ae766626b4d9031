/*
 * Maps a gesture id and a forward flag to a direction constant, returning -1 for any unsupported
 * id.
 */
package app.mapping;

import app.constants.DirectionConstants;

public class DirectionMapper {
    private static final int INVALID_VALUE = -1;

    public static int mapDirection(int gestureId, boolean isForward) {
        // only the value 80 has a mapping
        if (gestureId != 80) {
            return INVALID_VALUE;
        }
        // For id 80, true yields FORWARD and false yields BACKWARD.
        return isForward ?
                DirectionConstants.Direction.FORWARD :
                DirectionConstants.Direction.BACKWARD;
    }
}
