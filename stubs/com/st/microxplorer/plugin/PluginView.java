// Stand-in for STM32CubeMX's interface of the same name: the host program is not part of this project.
package com.st.microxplorer.plugin;

import java.awt.Component;

/**
 * A plug-in loaded by the application
 */
public interface PluginView {

    boolean isTool();

    boolean isVisible();

    String getName();

    Component getUI();

    String getTooltipText();
}
