/*
 * Shows the clickable action icons under one tool card and carries out each click: opening a web
 * page, showing a local readme, or launching a bundled program. The constructor builds info,
 * download and execute labels, gives each an action key as its component name and registers this
 * panel as their mouse listener. It then adds two of them, depending on the tool name.
 * mouseClicked reads the clicked label's name to pick the action and the stored toolName to pick
 * the target. Local files are resolved against the application install folder, and launching goes
 * through the running JVM's java executable with its output discarded.
 */
package com.st.microxplorer.plugins.tools;

import com.st.microxplorer.customgui.IconsList;
import com.st.microxplorer.customgui.STGuiConst;
import com.st.microxplorer.maingui.MicroXplorer;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
* Panel holding the action icons (info, download, execute) of one tool.
*/
public class STToolsIconsPanel extends JPanel implements MouseListener {

    /**
     * Logger of the class
     */
    static final Logger LOGGER = Logger.getLogger(STToolsIconsPanel.class.getName());

    /**
     * These are the action keys stored as each label's component name. mouseClicked switches on
     * these same constants, so a label's name and its case label always stay identical.
     */
    private static final String IMG_INFO = "Info";
    private static final String IMG_DOWNLOAD = "Download";
	private static final String IMG_EXE = "Execute";

	private static final String TOOLTIP_IMG_INFO = "Click for information";
	private static final String TOOLTIP_IMG_DOWNLOAD = "Click to download";
	private static final String TOOLTIP_IMG_EXE= "Click to execute";
    
	/**
	 * These paths are relative to the application install folder and are joined by
	 * getAbsoluteFilePath. The .exe path is used on Windows and the .jar path on every other OS.
	 */
	private static final String TOOLS_PACKCREATOR_EXE_PATH= "utilities/STM32PackCreator/STM32PackCreator.exe";
	private static final String TOOLS_PACKCREATOR_JAR_PATH= "utilities/STM32PackCreator/STM32PackCreator.jar";
	private static final String TOOLS_PACKCREATOR_README_PATH = "utilities/STM32PackCreator/Readme.txt";
	
    
	private static final String TOOLS_ST_HOMEPAGE_DEFAULT = "https://www.st.com";
	
	
    /**
     * Install folder of the application
     */
	private static final String APPLICATION_PATH = MicroXplorer.getApplicationInstallationPath();

    /**
     * Tool name contained in that panel
     */
    private String toolName;
	
    /**
     * Constructor
     */
    STToolsIconsPanel(String tool) {
        
    	// Initialize tool name
    	this.toolName = tool;
    	
        // Use Grid Bag layout
    	setLayout(new GridBagLayout());

    	// Constraints shared by the icon panels
        GridBagConstraints c = new GridBagConstraints();
        // Horizontal fill with weight 1 in both cells lets the two icon panels split any extra
        // width evenly.
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        
        // Create the Cube Info image with its Panel
        JPanel imageInfoPanel = new JPanel();
        JLabel imageInfo = new JLabel(IconsList.Info.getIcon(STGuiConst.resizeInt(20.0)));
        imageInfo.setName(IMG_INFO);
        imageInfo.setToolTipText(TOOLTIP_IMG_INFO);
        // All three labels share this one listener. The clicked label is told apart by its name,
        // not by comparing source objects.
        imageInfo.addMouseListener(this);
        imageInfoPanel.add(imageInfo);
        
        // Create the Cube Download image with its panel
        JPanel imageDownloadPanel = new JPanel();
        JLabel imageDownload = new JLabel(IconsList.Download.getIcon(STGuiConst.resizeInt(20.0)));
        imageDownload.setName(IMG_DOWNLOAD);
        imageDownload.setToolTipText(TOOLTIP_IMG_DOWNLOAD);
        imageDownload.addMouseListener(this);
        imageDownloadPanel.add(imageDownload);
        
        // Create the Cube Exe image with its panel
        JPanel imageExePanel = new JPanel();
        JLabel imageExe = new JLabel(IconsList.Next.getIcon(STGuiConst.resizeInt(20.0)));
        imageExe.setName(IMG_EXE);
        imageExe.setToolTipText(TOOLTIP_IMG_EXE);
        imageExe.addMouseListener(this);
        imageExePanel.add(imageExe);
        
        // Each known tool shows exactly two icons in one row: info at column 0, plus either
        // download or execute at column 1. The third panel is built but not added. An unknown name
        // adds nothing, so the strip stays empty and only a debug line is logged.
        switch(toolName){
        case "STM32CubeIDE" : 
        case "STM32CubeProgrammer" :
        case "STM32CubeMonitor" : 
        case "STM32CubeMonitor-RF" : 
        case "STM32CubeMonitor-UCPD" : 
        case "STM32CubeMonitor-Power" : 
        case "AlgoBuilder":
		case "ST-MC-Suite":
			// A 2-pixel bottom inset sits under the icon row.
			c.insets = new Insets(0,0,2,0);
			c.gridx = 0;
			c.gridy = 0;
			this.add(imageInfoPanel,c);
			c.gridx = 1;
			c.gridy = 0;
			this.add(imageDownloadPanel,c);
			break;
		case "STM32PackCreator":
		case "eDesignSuite":	
			c.insets = new Insets(0,0,2,0);
			c.gridx = 0;
			c.gridy = 0;
			this.add(imageInfoPanel,c);
			c.gridx = 1;
			c.gridy = 0;
			this.add(imageExePanel,c);
			break;
		default:
			LOGGER.debug("Unknown tool :" + toolName );
        	break;       
        }
        
        
}

	/**
	 * Runs the action for a clicked label. The outer switch picks info, download or execute by the
	 * label's name, and the inner switch picks the target by toolName.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		//We have to cast the source to Jlabel to know what has been pressed
		JLabel lbl = (JLabel) e.getSource();
		switch (lbl.getName())
		{
			case IMG_INFO:
			{
				// For most tools, info opens a document page in the browser. For one case, it
				// instead resolves a local readme and hands it to displayFileInExternalTool.
				switch(toolName)
				{
					case "STM32CubeIDE" : 
						// The wait cursor is shown while the browse call runs. It is replaced by
						// the default cursor once the call returns, including when openWebpage has
						// only logged a failure.
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/resource/en/data_brief/stm32cubeide.pdf");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "STM32CubeProgrammer" : 
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/resource/en/data_brief/stm32cubeprog.pdf");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "STM32CubeMonitor" : 
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/resource/en/data_brief/stm32cubemonitor.pdf");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "STM32CubeMonitor-RF" : 
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/resource/en/data_brief/stm32cubemonrf.pdf");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "STM32CubeMonitor-UCPD" : 
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/resource/en/data_brief/stm32cubemonucpd.pdf");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "STM32CubeMonitor-Power" : 
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/resource/en/data_brief/stm32cubemonpwr.pdf");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "AlgoBuilder":
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/resource/en/user_manual/dm00483612-getting-started-with-the-algobuilder-application-for-the-graphical-design-of-algorithms-stmicroelectronics.pdf");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "ST-MC-Suite":
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/resource/en/data_brief/st-mc-suite.pdf");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "eDesignSuite":	
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://eds.st.com/console/?referrer=cubemx#/help");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "STM32PackCreator":	
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						// The readme is resolved under the install folder, and nothing opens if
						// that file is absent.
						displayFileInExternalTool(getAbsoluteFilePath(TOOLS_PACKCREATOR_README_PATH));
						setCursor(Cursor.getDefaultCursor());
						break;
				default:
					LOGGER.debug("Unknown tool :" + toolName );
	        	break;  
				}
			}
			break;
			case IMG_DOWNLOAD:
			{
				switch(toolName)
				{
					case "STM32CubeIDE" : 
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/stm32cubeide");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "STM32CubeProgrammer" : 
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/en/development-tools/stm32cubeprog.html");
						setCursor(Cursor.getDefaultCursor());
						break;
					// These four tools share one download page.
					case "STM32CubeMonitor" :
					case "STM32CubeMonitor-RF" :
					case "STM32CubeMonitor-UCPD" : 
					case "STM32CubeMonitor-Power" : 	
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/stm32cubemonitor#get-software");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "AlgoBuilder":
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/content/st_com/en/products/embedded-software/mems-and-sensors-software/inemo-engine-software-libraries/algobuilder.html");
						setCursor(Cursor.getDefaultCursor());
						break;
					case "ST-MC-Suite":
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://www.st.com/content/st_com/en/products/development-tools/software-development-tools/stm32-software-development-tools/stm32-utilities/st-mc-suite.html");
						setCursor(Cursor.getDefaultCursor());
						break;
					// Reached for names with no download case. The constructor adds no download
					// label for those names, so this branch only logs.
					default:
						LOGGER.debug("Unknown tool :" + toolName );
	        		break;       
				}
			break;
			}
			case IMG_EXE:
			{
				switch (toolName)
				{
					case "STM32PackCreator":	
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						// Picks the launcher file by OS. The Windows branch passes the .exe, and
						// every other OS, unknown included, passes the .jar. Both go through the
						// same java -jar command, and the boolean result is not checked here.
						if (getOSType() == OS_TYPE.OS_TYPE_WINDOWS)  {
							startWithJavaWrapper(getAbsoluteFilePath(TOOLS_PACKCREATOR_EXE_PATH));
						} 
						else {	// Other OS types launch the jar
							startWithJavaWrapper(getAbsoluteFilePath(TOOLS_PACKCREATOR_JAR_PATH));
						}
						setCursor(Cursor.getDefaultCursor());
						break;
					case "eDesignSuite":	
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
						openWebpage("https://eds.st.com?referrer=cubemx");
						setCursor(Cursor.getDefaultCursor());
						break;
					default:
            			// Fallback for names with no execute case. The constructor adds the
            			// execute label only for the two names handled above.
            			JOptionPane.showMessageDialog(null,"Please verified the link");
            		break;
				}
			}
			break;
			default:
				// Any other label name ends up here and is only logged.
				LOGGER.debug("Unsupported action :" + lbl.getName());

		}
	}

	/**
	 * Press and release do nothing; actions fire only from mouseClicked.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		// NOP
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// NOP
	}
	
	@Override
	public void mouseEntered(MouseEvent e) {
		// The cursor is set on this panel, not on the label. The labels inherit it, so hovering
		// any icon shows a hand.
		if (e.getSource() instanceof JLabel) {
			  setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));		 
		} else {
			  setCursor(Cursor.getDefaultCursor());
		}
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Both branches restore the default cursor on exit.
		if (e.getSource() instanceof JLabel) {
			  setCursor(Cursor.getDefaultCursor());		 
		} else {
			  setCursor(Cursor.getDefaultCursor());
		}
	}
    
	/**
	 * Open a web page with the url parameter
	 * @param urlString String url of the webpage.
	 */
	private static void openWebpage(String urlString) {
	    try {
	        // The string is parsed as a URL and converted to a URI. A malformed string
	        // (MalformedURLException is an IOException), a bad URI or a failed browse is only
	        // logged, so the caller gets no failure signal.
	        Desktop.getDesktop().browse(new URL(urlString).toURI());
	    } catch (IOException | URISyntaxException e) {
			LOGGER.error(" Error while openWebpage for : " + urlString );
	    }
	    
	}
	
    /**
     * Builds absolute path of a file based on its relative path.
     * 
     * @param relativePath
     *            Path of the file to be opened
     *
     * @return Absolute file path
     */
    private static File getAbsoluteFilePath(String relativePath) {
        // Builds the path by string concatenation with a forward slash. For example, an install
        // folder of /opt/app and a relative path utilities/x/Readme.txt give
        // /opt/app/utilities/x/Readme.txt. A relative install path is first resolved against the
        // working directory. Existence is not checked here.
        File appPath = new File(APPLICATION_PATH);
        File absoluteFilePath = new File(appPath.getAbsolutePath() + "/" + relativePath);

        LOGGER.debug("Absolute file path : " + absoluteFilePath.getAbsolutePath());

        return absoluteFilePath;
    }
    
    /**
     * Open a file in using app associated to its extension
     *
     * @param fileToDisplay
     *            File that will be displayed
     */
    private static void displayFileInExternalTool(File fileToDisplay) {
        // Browses only when the desktop API and its BROWSE action are available and the file is
        // non-null and exists. Otherwise one error is logged and nothing opens.
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)
                && fileToDisplay != null && fileToDisplay.exists()) {
            try {
                Desktop.getDesktop().browse(fileToDisplay.toURI());
            } catch (IOException ex) {
                LOGGER.error("Error while trying to display file: " + ex.getMessage());

                // The stack trace is printed only when debug logging is enabled, so normal runs
                // log just the message.
                if (LOGGER.isDebugEnabled()) {
                    ex.printStackTrace();
                }
            }

        } else {
            LOGGER.error("File does not exist or diplay type not supported");
        }
    }
    
    /**
     * Starts a tool using the running JVM's java executable to wrap the command line.
     *
     * @param jarFileToExecute
     *            File to execute
     *
     * @return Returns tru if succeeds, otherwise false.
     */
    private boolean startWithJavaWrapper(File jarFileToExecute) {
        // Starts true and is cleared on a missing file, on any exception while building or
        // starting the process, or on a process already dead right after start.
        boolean errStatus = true;
        List<String> cmdLine = new ArrayList<String>();

        // Uses the java executable of the JVM this application runs in, built from the java.home
        // system property.
        String javaPath = System.getProperty("java.home") + "/bin/java";

        LOGGER.debug("JVM path is " + javaPath);
        LOGGER.debug("File to launch " + jarFileToExecute.getAbsolutePath());

        // Checks that the file exists
        if (jarFileToExecute.exists()) {
            try {
                cmdLine.add(javaPath);
                cmdLine.add("-jar");
                cmdLine.add(jarFileToExecute.getAbsolutePath());

                LOGGER.debug(" Create process");
                ProcessBuilder processBuilder = new ProcessBuilder(cmdLine);

                // Merges the error stream into the output stream, which is discarded
                processBuilder.redirectErrorStream(true);

                if (getOSType() == OS_TYPE.OS_TYPE_WINDOWS) {
                    // Output goes to the OS null device, so the child never blocks writing to a
                    // pipe that this code never reads.
                    processBuilder.redirectOutput(new File("NUL:"));
                }
                else {
                    processBuilder.redirectOutput(new File("/dev/null"));

                }

                LOGGER.debug("Start process");
                Process process = processBuilder.start();

                // Only an immediate exit is detected. A process that dies later still counts as
                // started.
                if (process.isAlive() == false) {
                    errStatus = false;
                    LOGGER.debug("Process is not alive");
                }
            } catch (Exception ex) {
                LOGGER.error(" Error while launching jar in java wrapped mode.");

                if (LOGGER.isDebugEnabled()) {
                    ex.printStackTrace();
                }

                errStatus = false;
            }
        } else {
            LOGGER.error("Missing file: " + jarFileToExecute);
            errStatus = false;
        }
        return errStatus;
    }

    /**
     * Checks run in this order on the lowercased name: a "linux" substring, then a whole-string
     * match of mac.*os.*, then a "win" substring. For example, "Mac OS X" becomes "mac os x" and
     * matches the mac pattern, while "Windows 11" contains "win". Any other name is unknown.
     */
    public static OS_TYPE getOSType() {
        String osName = System.getProperty("os.name").toLowerCase();

        OS_TYPE osType;

        if (osName.contains("linux")) {
            osType = OS_TYPE.OS_TYPE_LINUX;
        } else if (osName.matches("mac.*os.*")) {
            osType = OS_TYPE.OS_TYPE_MACOS;
        } else if (osName.contains("win")) {
            osType = OS_TYPE.OS_TYPE_WINDOWS;
        } else {
            osType = OS_TYPE.OS_TYPE_UNKNOWN;
        }

        LOGGER.debug("Detected Os type : " + osType);

        return osType;
    }
    
    /**
     * Enum allowing to manage the different OS types supported by the app.
     */
    private enum OS_TYPE {
        /**
         * Only OS_TYPE_WINDOWS changes behavior in this class; every other value takes the
         * non-Windows branches.
         */
        OS_TYPE_UNKNOWN, OS_TYPE_WINDOWS, OS_TYPE_LINUX, OS_TYPE_MACOS,
    }

   
	
	}
