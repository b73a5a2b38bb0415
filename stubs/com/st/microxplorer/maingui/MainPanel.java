// Stand-in for STM32CubeMX's class of the same name: the host program is not part of this project.
package com.st.microxplorer.maingui;

/**
 * Main panel of the application
 */
public class MainPanel {

    /**
     * @return true when STM32CubeMX runs inside STM32CubeIDE (system property microxplorer.ideMode)
     */
    public static boolean isIdeMode() {
        return Boolean.getBoolean("microxplorer.ideMode");
    }
}
