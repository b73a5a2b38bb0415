// Stand-in for STM32CubeMX's class of the same name: the host program is not part of this project.
package com.st.microxplorer.customgui;

import java.awt.Font;

/**
 * Fonts of the application
 */
public class STFonts {

    private static final Font FONT_LARGE_REGULAR = new Font(Font.DIALOG, Font.PLAIN, STGuiConst.resizeInt(14.0));
    private static final Font FONT_LARGE_BOLD = FONT_LARGE_REGULAR.deriveFont(Font.BOLD);

    public static Font getFONT_LARGE_REGULAR() {
        return FONT_LARGE_REGULAR;
    }

    public static Font getFONT_LARGE_BOLD() {
        return FONT_LARGE_BOLD;
    }
}
