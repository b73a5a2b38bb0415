/*
 * Builds the bordered card for one tool: a logo chosen by the tool name, the name in large bold
 * text with a description tooltip, and a strip of action icons below. The constructor does all the
 * work in one pass. The same name string drives both switches here and is also handed to
 * STToolsIconsPanel, which keys its own icons and click handling on the same strings. Layout is a
 * BorderLayout with the logo-and-name block in CENTER and the icon strip in SOUTH. A name that
 * matches no case gets the generic logo, an empty tooltip and whatever the icons panel does for an
 * unknown name.
 */
package com.st.microxplorer.plugins.tools;

import com.st.microxplorer.customgui.IconsList;
import com.st.microxplorer.customgui.STFonts;
import com.st.microxplorer.customgui.STGraphicChart;
import com.st.microxplorer.customgui.STGuiConst;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
* Object that creates one tool panel used to display information regarding each tool.
*/
public class STToolsElement extends JPanel {

    /**
     * Constructor
     */
    STToolsElement(String toolName){
        
        // Create and set BorderLayout to pack( top and down panels)
        setLayout(new BorderLayout());
        // A 3-pixel line border in the chart's dark blue color frames the whole card.
        Border lineborder = BorderFactory.createLineBorder(STGraphicChart.DarkBlue.getColor(), 3);
        setBorder(lineborder);
        JLabel elementImage;
        // Create the tool image 
        switch(toolName){
        // This logo is requested with a single size value, 55.0, instead of a width and height
        // pair.
        case "STM32PackCreator" : 
        	elementImage = new JLabel(IconsList.PackCreator.getIcon(STGuiConst.resizeInt(55.0)));
        	break;
		case "STM32CubeMonitor": {
			Dimension dim = STGuiConst.resizeInt(new Dimension(109,55));
        	elementImage = new JLabel(IconsList.Monitor.getIcon(dim.width,dim.height));
		}
		break;
        case "STM32CubeMonitor-RF":{
			Dimension dim = STGuiConst.resizeInt(new Dimension(105,55));
        	elementImage = new JLabel(IconsList.MonitorRF.getIcon(dim.width,dim.height));
        }
        break;
        case "STM32CubeMonitor-UCPD": {
			Dimension dim = STGuiConst.resizeInt(new Dimension(140,55));
        	elementImage = new JLabel(IconsList.MonitorUCPD.getIcon(dim.width,dim.height));
        }
        break;
        case "STM32CubeMonitor-Power":{
			Dimension dim = STGuiConst.resizeInt(new Dimension(151,55));
        	elementImage = new JLabel(IconsList.MonitorPower.getIcon(dim.width,dim.height));
        }
        break;
        case "STM32CubeIDE": {
			Dimension dim = STGuiConst.resizeInt(new Dimension(92,55));
        	elementImage = new JLabel(IconsList.CubeIDE.getIcon(dim.width,dim.height));
        }
        break;
        case "STM32CubeProgrammer": { 
			Dimension dim = STGuiConst.resizeInt(new Dimension(130,55));
        	elementImage = new JLabel(IconsList.CubeProgrammer.getIcon(dim.width,dim.height));
        }
        break;		  
		case "eDesignSuite": { 
			Dimension dim = STGuiConst.resizeInt(new Dimension(28,55));
        	elementImage = new JLabel(IconsList.eDesignSuite.getIcon(dim.width,dim.height));
        }
        break;
		case "AlgoBuilder":{ 
			Dimension dim = STGuiConst.resizeInt(new Dimension(58,55));
        	elementImage = new JLabel(IconsList.AlgoBuilder.getIcon(dim.width,dim.height));
        }
		break;
		case "ST-MC-Suite":{ 
			Dimension dim = STGuiConst.resizeInt(new Dimension(96,55));
        	elementImage = new JLabel(IconsList.STMCSuite.getIcon(dim.width,dim.height));
        }
		break;
        default:
        	
        	// Unknown names fall back to the generic logo at size 40.0. This branch also ensures
        	// elementImage is assigned on every path, which the compiler requires before it is
        	// used below.
        	elementImage = new JLabel(IconsList.STM32CubeLogo.getIcon(STGuiConst.resizeInt(40.0)));
        	break;       
        }

        
        // Create and set top panel
        JPanel elementTopPanel = new JPanel(new GridBagLayout());
        // One constraints object is reused for both rows of the top panel. GridBagLayout stores a
        // copy at each add, so changing gridy afterwards does not move the component already
        // added.
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.CENTER;
        
          // Create and set top panel of top panel
          JPanel elementImagePanel = new JPanel(new GridBagLayout());
          GridBagConstraints c1 = new GridBagConstraints();
          c1.anchor = GridBagConstraints.CENTER;
          // A 5-pixel top inset only, placed above the logo inside its own panel.
          c1.insets= new Insets(5,0,0,0);
          c1.gridx = 0;
          c1.gridy = 0;
          elementImagePanel.add(elementImage, c1);

        
        // Create the icons panel of the tool (bottom of the element)
        JPanel IconsPanel = new STToolsIconsPanel(toolName);
        
          
       	// Create and set the panel for the element name (below the image in the top panel)
          JPanel elementNamePanel=new JPanel(new GridBagLayout());
          GridBagConstraints c2 = new GridBagConstraints();
          c2.anchor = GridBagConstraints.CENTER;
          c2.gridx = 0;
          c2.gridy = 0;
          // Gives the logo label a zero-width empty border, so it adds no padding around the icon.
          elementImage.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
          JLabel labelTitle = new JLabel(toolName);
          labelTitle.setFont(STFonts.getFONT_LARGE_BOLD());
          // Each tooltip is the tool name followed by a fixed description. Names with no case here
          // get an empty tooltip string.
          switch(toolName){
          case "STM32CubeMonitor":  labelTitle.setToolTipText(toolName + " provides a graphical editor to build dashboards to read and visualize STM32 applications variables in real-time.");
          break;
          case "STM32CubeMonitor-RF": labelTitle.setToolTipText(toolName + " is a software tool allowing the test of the radio performances of STM32 based hardware devices on BLE and 802.15.4 technologies.");          
          break;
          case "STM32CubeMonitor-UCPD": labelTitle.setToolTipText(toolName +" is a free software analyzer to monitor and configure USB Type-C and Power Delivery applications."); 
          break;
          case "STM32CubeMonitor-Power": labelTitle.setToolTipText(toolName + " enables developers to swiftly analyze the low-power performance of target boards.");
          break;
          case "STM32CubeIDE": labelTitle.setToolTipText(toolName +" is an advanced C/C++ development platform with peripheral configuration, code generation, code compilation, and debug features for STM32 microcontrollers and microprocessors."); 
          break;
          case "STM32CubeProgrammer": labelTitle.setToolTipText(toolName +  " is an all-in-one multi-OS software tool for programming STM32 products.");
          break;
          case "AlgoBuilder": labelTitle.setToolTipText(toolName + " is an application for the graphical design of algorithms");   
          break;
          case "ST-MC-Suite": labelTitle.setToolTipText(toolName + " is the first online tool to download all resources needed for your own motor control setup, in just a few clicks");
          break;
          case "eDesignSuite": labelTitle.setToolTipText(toolName + "- Power Management and Analog Filter Design Center"); 
          break;
		  case "STM32PackCreator": labelTitle.setToolTipText(toolName + " generates software packs enhanced for STM32CubeMX");
		  break;
          default: labelTitle.setToolTipText("");
          break;
          }
          elementNamePanel.add(labelTitle,c2);
          // Add the image and name panels to top panel
          c.gridx = 0;
          c.gridy = 0;
          elementTopPanel.add(elementImagePanel, c);
          c.gridx = 0;
          c.gridy = 1;
          elementTopPanel.add(elementNamePanel, c);

          // The logo-and-name block takes the center, and the icon strip is pinned to the bottom
          // edge.
          add(elementTopPanel, BorderLayout.CENTER);
          add(IconsPanel, BorderLayout.SOUTH);

    		
          
        
    }

  }
