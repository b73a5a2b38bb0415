// Stand-in for STM32CubeMX's class of the same name: the host program is not part of this project.
package com.st.microxplorer.customgui;

import java.awt.Color;

/**
 * Colours of the application
 */
public enum STGraphicChart {
    LightBlue(new Color(173, 216, 230)),
    VeryLightGray90percent(new Color(230, 230, 230)),
    DarkBlue(new Color(0, 0, 139));

    private final Color color;

    STGraphicChart(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
