/*
 * Builds a fixed catalog panel with two sections, STM32 tools and application tools. Each section
 * is a bold title row followed by a 2-by-4 grid of tool tiles. The four rows are stacked in one
 * GridBagLayout column, centred inside a BorderLayout with a 3-pixel empty border. Each tile is an
 * STToolsElement built from one of the name constants. All layout work happens once, in the
 * package-private constructor.
 */
package com.st.microxplorer.plugins.tools;

import com.st.microxplorer.customgui.STFonts;
import com.st.microxplorer.customgui.STGraphicChart;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;

/**
 * This class displays a list of the tools available for STMCU developers
 */
public class STToolsPanel extends JPanel {

    private JPanel ST32ToolPanel;	
    private JPanel ST32ApplicationToolPanel;
	private JPanel pane;
	private JRootPane mainContainer;

    /**
     * These display strings are shared by the title labels and the tiles. Each tile receives one
     * of these names unchanged through the STToolsElement constructor.
     */
    static final String STM32_TOOLS				    	= "STM32 Tools";
    static final String STM32_CubeIDE					= "STM32CubeIDE";
    static final String STM32_CubeProgrammer	    	= "STM32CubeProgrammer";
    static final String STM32_CubeMonitor				= "STM32CubeMonitor";
    static final String STM32_CubeMonitorRF				= "STM32CubeMonitor-RF";
    static final String STM32_CubeMonitorUCPD			= "STM32CubeMonitor-UCPD";
    static final String STM32_CubeMonitorPower			= "STM32CubeMonitor-Power";
    static final String STM32_PackCreator		    	= "STM32PackCreator";

    static final String STMicroelectronics_Application_Tools = "STMicroelectronics Application Tools";
    static final String eDesignSuite			        = "eDesignSuite";
    static final String algoBuilder			  			= "AlgoBuilder";
    static final String STMCSuite								= "ST-MC-Suite";

    Dimension dim;
    
	STToolsPanel() {
        setBackground(STGraphicChart.VeryLightGray90percent.getColor());
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

		// central STToolsPanel
		pane = new JPanel();
        pane.setLayout(new GridBagLayout());
		// One constraints object is reused for every row. GridBagLayout copies the constraints
		// when a component is added, so later changes to gridy or weighty do not alter rows
		// already placed.
		GridBagConstraints cPane = new GridBagConstraints();
		cPane.fill = GridBagConstraints.BOTH;
		// Extra height is split by weighty across the four rows: 0.1, 0.4, 0.1 and 0.4, which sum
		// to 1. Each title row gets 10% of the spare height and each tile grid gets 40%. weightx 1
		// with fill BOTH stretches every row to the full width, less the 10-pixel side insets.
		cPane.weighty = 0.1;
		cPane.weightx = 1;
		cPane.gridwidth = 1;
		cPane.gridheight = 1;
		cPane.insets = new Insets(0, 10, 0, 10);
		
		// ST32CubeTools First Category Title
		JPanel labelFirstCategoryPanel = new JPanel(new BorderLayout());
		// Preferred and minimum size are both 900x30. GridBagLayout falls back to minimum sizes
		// when space is short, so the title row keeps its 30-pixel height instead of shrinking.
		labelFirstCategoryPanel.setPreferredSize(new Dimension(900, 30));		
		JLabel labelTitle1 = new JLabel(STM32_TOOLS);
		labelTitle1.setFont(STFonts.getFONT_LARGE_BOLD());
		labelFirstCategoryPanel.add(labelTitle1, BorderLayout.WEST);
		labelFirstCategoryPanel.setMinimumSize(new Dimension(900, 30));		

		cPane.gridx = 0;
		cPane.gridy = 0;			
		pane.add(labelFirstCategoryPanel, cPane);
		
		// ST32CubeTools Category
		JPanel STM32ToolsPanel = new JPanel(new GridLayout(2, 4, 5, 5));

		// The seven tiles fill a 2-row, 4-column grid with 5-pixel gaps, row by row in the order
		// added. This leaves the last cell of the second row empty.
		JPanel CubeIDEPanel = new STToolsElement(STM32_CubeIDE);
		STM32ToolsPanel.add(CubeIDEPanel);

		JPanel CubeProgrammerPanel = new STToolsElement(STM32_CubeProgrammer);
		STM32ToolsPanel.add(CubeProgrammerPanel);
 
		JPanel CubeMonitorPanel = new STToolsElement(STM32_CubeMonitor);
		STM32ToolsPanel.add(CubeMonitorPanel);

		JPanel CubeMonitorRFPanel = new STToolsElement(STM32_CubeMonitorRF);
		STM32ToolsPanel.add(CubeMonitorRFPanel);

        JPanel CubeMonitorUCPDPanel = new STToolsElement(STM32_CubeMonitorUCPD);
		STM32ToolsPanel.add(CubeMonitorUCPDPanel);

		JPanel CubeMonitorPowerPanel = new STToolsElement(STM32_CubeMonitorPower);
		STM32ToolsPanel.add(CubeMonitorPowerPanel);

		JPanel PackCreatorPanel = new STToolsElement(STM32_PackCreator);
		STM32ToolsPanel.add(PackCreatorPanel);
		
		// Tile grids get four times the vertical weight of the title rows, so they absorb most of
		// any extra height.
		cPane.weighty = 0.4;
		cPane.gridx = 0;
		cPane.gridy = 1;			
		pane.add(STM32ToolsPanel, cPane);
		
		// ST Application Tools Second Category Title
		JPanel labelSecondCategoryPanel = new JPanel(new BorderLayout());
		labelSecondCategoryPanel.setPreferredSize(new Dimension(900, 30));		
		JLabel labelTitle2 = new JLabel(STMicroelectronics_Application_Tools);
		labelTitle2.setFont(STFonts.getFONT_LARGE_BOLD());
		labelSecondCategoryPanel.add(labelTitle2, BorderLayout.WEST);
		labelSecondCategoryPanel.setMinimumSize(new Dimension(900, 30));		
		cPane.weighty = 0.1;
		cPane.gridx = 0;
		cPane.gridy = 2;			
		pane.add(labelSecondCategoryPanel, cPane);
		
		
		// STMicroelectronics Application Tools Category
		JPanel STMAppToolsPanel = new JPanel(new GridLayout(2, 4, 5, 5));
		JPanel eDesignSuitePanel = new STToolsElement(eDesignSuite);
		STMAppToolsPanel.add(eDesignSuitePanel);

		JPanel algoBuilderPanel = new STToolsElement(algoBuilder);
		STMAppToolsPanel.add(algoBuilderPanel);
	
		JPanel STMCSuitePanel = new STToolsElement(STMCSuite);
		STMAppToolsPanel.add(STMCSuitePanel);

		// The four spacers bring this grid to seven components. GridLayout with a fixed 2 rows
		// derives its columns as ceil(count / 2). Three tiles alone would give 2 columns with
		// wider cells, while seven gives 4 columns, matching the grid above. Each spacer copies
		// the first tile's preferred size, so it requests the same cell size.
		JPanel spacerPanel1 = new JPanel();
		spacerPanel1.setPreferredSize(eDesignSuitePanel.getPreferredSize());
		STMAppToolsPanel.add(spacerPanel1);

		JPanel spacerPanel2 = new JPanel();
		spacerPanel2.setPreferredSize(eDesignSuitePanel.getPreferredSize());
		STMAppToolsPanel.add(spacerPanel2);
	
		JPanel spacerPanel3 = new JPanel();
		spacerPanel3.setPreferredSize(eDesignSuitePanel.getPreferredSize());
		STMAppToolsPanel.add(spacerPanel3);

		JPanel spacerPanel4 = new JPanel();
		spacerPanel4.setPreferredSize(eDesignSuitePanel.getPreferredSize());
		STMAppToolsPanel.add(spacerPanel4);
		
		cPane.weighty = 0.4;
		cPane.gridx = 0;
		cPane.gridy = 3;		
		pane.add(STMAppToolsPanel, cPane);
		
		// Only the centre region is used, so pane takes all the space inside the border.
		add(pane, BorderLayout.CENTER);
	}
}
