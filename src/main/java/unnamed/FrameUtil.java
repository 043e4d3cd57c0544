package unnamed;

import javax.swing.JFrame;

final class FrameUtil {
    private FrameUtil() {
    }

    /**
     * Places a new frame on the screen before it is shown.
     */
    static void prepare(JFrame frame) {
        frame.setLocationByPlatform(true);
    }
}
