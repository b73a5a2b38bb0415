/*
 * Hosts a tabbed pane with its tabs on the left. It holds the built-in tools catalog and one tab
 * for each plugin that reports itself as a visible tool, all assembled once in the constructor.
 */
package com.st.microxplorer.plugins.tools;

import com.st.microxplorer.customgui.STFonts;
import com.st.microxplorer.customgui.STGraphicChart;
import com.st.microxplorer.maingui.MainPanel;
import com.st.microxplorer.plugin.PluginManage;
import com.st.microxplorer.plugin.PluginView;
import com.st.microxplorer.stobjects.STTabbedPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * 
 * This class manages the Tool Panel
 * Public method available:
 * - none
 */
@SuppressWarnings("serial")
public class ToolsMainPanel extends JPanel {

	private Frame m_clParentFrame;
    private JTabbedPane m_clTabPanel;
    private STToolsPanel stToolsPanel;

    public ToolsMainPanel(Frame clParentFrame) {
        m_clParentFrame = clParentFrame;
        // The preferred size is copied from the parent frame's current size at construction.
        // Nothing here updates it if the frame later changes size.
        setPreferredSize(new Dimension(m_clParentFrame.getWidth(), m_clParentFrame.getHeight()));
        setBackground(STGraphicChart.LightBlue.getColor());
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder());

		m_clTabPanel = new STTabbedPane();
		m_clTabPanel.setFont(STFonts.getFONT_LARGE_REGULAR());
		m_clTabPanel.setTabPlacement(JTabbedPane.LEFT);
		add(m_clTabPanel, BorderLayout.CENTER);

        // The catalog panel is always created, but it only gets a tab outside IDE mode. In IDE
        // mode, only plugin tabs appear.
        stToolsPanel= new STToolsPanel();
		if (!MainPanel.isIdeMode())
			m_clTabPanel.addTab("ST Tools", null, stToolsPanel, null);

        // Plugin tabs follow the built-in tab, in the order getPlugins returns them. A plugin must
        // report both isTool and isVisible to get a tab. Its name, UI component and tooltip text
        // fill that tab.
        for(PluginView Plugin:PluginManage.getPlugins())
    		if (Plugin.isTool()&&Plugin.isVisible())
    			m_clTabPanel.addTab(Plugin.getName(), null, Plugin.getUI(), Plugin.getTooltipText());
	}
}
