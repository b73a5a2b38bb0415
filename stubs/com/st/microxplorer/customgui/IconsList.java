// Stand-in for STM32CubeMX's class of the same name: the host program is not part of this project.
// Its art is not here: each icon is a blank placeholder image of the size asked for.
package com.st.microxplorer.customgui;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Icons of the application
 */
public enum IconsList {
    PackCreator, Monitor, MonitorRF, MonitorUCPD, MonitorPower, CubeIDE, CubeProgrammer,
    eDesignSuite, AlgoBuilder, STMCSuite, STM32CubeLogo, Info, Download, Next;

    public ImageIcon getIcon(int size) {
        return getIcon(size, size);
    }

    public ImageIcon getIcon(int width, int height) {
        return new ImageIcon(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }
}
