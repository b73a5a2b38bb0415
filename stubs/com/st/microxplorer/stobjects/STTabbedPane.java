// Stand-in for STM32CubeMX's class of the same name: the host program is not part of this project.
package com.st.microxplorer.stobjects;

import javax.swing.JTabbedPane;

/**
 * Tabbed pane of the application
 */
@SuppressWarnings("serial")
public class STTabbedPane extends JTabbedPane {
}
