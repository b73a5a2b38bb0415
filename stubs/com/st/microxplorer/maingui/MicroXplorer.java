// Stand-in for STM32CubeMX's class of the same name: the host program is not part of this project.
// Its main does the host's part only: it shows the Tools tab plug-in in a frame.
package com.st.microxplorer.maingui;

import com.st.microxplorer.plugins.tools.ToolsMainPanel;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.log4j.BasicConfigurator;

/**
 * Application
 */
public class MicroXplorer {

    /**
     * @return the install folder (system property microxplorer.installPath, else the working directory)
     */
    public static String getApplicationInstallationPath() {
        return System.getProperty("microxplorer.installPath", System.getProperty("user.dir"));
    }

    public static void main(String[] args) {
        BasicConfigurator.configure();
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("STM32CubeMX");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(1200, 800);
            frame.add(new ToolsMainPanel(frame));
            frame.setVisible(true);
        });
    }
}
