// Stand-in for STM32CubeMX's class of the same name: the host program is not part of this project.
package com.st.microxplorer.customgui;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Sizes laid out for a 96 dpi screen, scaled to the screen's resolution
 */
public class STGuiConst {

    private static final double SCALE = Toolkit.getDefaultToolkit().getScreenResolution() / 96.0;

    public static int resizeInt(double value) {
        return (int) Math.round(value * SCALE);
    }

    public static Dimension resizeInt(Dimension dim) {
        return new Dimension(resizeInt(dim.width), resizeInt(dim.height));
    }
}
