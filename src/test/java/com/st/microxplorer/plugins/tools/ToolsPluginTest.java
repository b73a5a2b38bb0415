/*
 * Tests the Tools tab by building its panels directly and walking their component trees, with no
 * window shown. Tool plug-ins come from META-INF/services through ServiceLoader. Clicks and hovers
 * are sent by calling the panel's mouse handlers with an event whose source is the icon label that
 * has the given component name. Each test sees errors through an appender on
 * STToolsIconsPanel.LOGGER. The system properties that a test changes are restored in finally
 * blocks, so later tests see the defaults again.
 */
package com.st.microxplorer.plugins.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.st.microxplorer.customgui.STFonts;
import com.st.microxplorer.plugin.PluginView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests of the Tools tab, run with STM32CubeMX's stand-ins in stubs/ as the host.
 */
public class ToolsPluginTest {

    /** Visible tool plug-in, registered in META-INF/services */
    public static class VisibleTool implements PluginView {
        /**
         * A single shared label, so that assertSame can prove the tab holds this exact component
         * and not a copy.
         */
        static final JLabel UI = new JLabel("tool UI");
        public boolean isTool() { return true; }
        public boolean isVisible() { return true; }
        public String getName() { return "My Tool"; }
        public Component getUI() { return UI; }
        public String getTooltipText() { return "My tool's tooltip"; }
    }

    /** Plug-in that is not a tool, registered in META-INF/services */
    public static class HiddenPlugin extends VisibleTool {
        /**
         * It inherits isVisible true, so its missing tab shows that non-tool plug-ins are left out
         * even when they are visible.
         */
        public boolean isTool() { return false; }
        public String getName() { return "Not a tool"; }
    }

    /** Main of the jar that stands for STM32PackCreator: leaves a file beside the jar */
    public static class PackCreatorMain {
        public static void main(String[] args) throws Exception {
            // Finds the jar this class was started from, so the marker lands in the same folder
            // that the test polls.
            File jar = new File(PackCreatorMain.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            new File(jar.getParentFile(), "started").createNewFile();
        }
    }

    /**
     * JUnit 4 makes a new test instance for each test method, so each test reads a writer of its
     * own.
     */
    private final StringWriter log = new StringWriter();

    @Before
    public void captureLog() {
        // SimpleLayout writes each event as "LEVEL - message", which is the form the log
        // assertions search for.
        STToolsIconsPanel.LOGGER.addAppender(new WriterAppender(new SimpleLayout(), log));
    }

    @Test
    public void toolsTabListsSTToolsThenVisibleToolPlugins() {
        JFrame frame = new JFrame();
        frame.setSize(1200, 800);
        // The tabbed pane is expected to be the panel's first child.
        JTabbedPane tabs = (JTabbedPane) new ToolsMainPanel(frame).getComponent(0);
        assertEquals(2, tabs.getTabCount());
        assertEquals("ST Tools", tabs.getTitleAt(0));
        assertTrue(tabs.getComponentAt(0) instanceof STToolsPanel);
        assertEquals("My Tool", tabs.getTitleAt(1));
        assertEquals("My tool's tooltip", tabs.getToolTipTextAt(1));
        assertSame(VisibleTool.UI, tabs.getComponentAt(1));

        // MainPanel.isIdeMode reads this property with Boolean.getBoolean; in this mode the ST
        // Tools tab is expected to be dropped, leaving only the plug-in tab.
        System.setProperty("microxplorer.ideMode", "true");
        try {
            tabs = (JTabbedPane) new ToolsMainPanel(frame).getComponent(0);
        } finally {
            System.clearProperty("microxplorer.ideMode");
        }
        assertEquals(1, tabs.getTabCount());
        assertEquals("My Tool", tabs.getTitleAt(0));
    }

    @Test
    public void catalogueHoldsTwoCategoriesAndTenTools() {
        // texts lists label texts in depth-first order, so this list also fixes the layout: twelve
        // entries, which are the two category headings, each followed by its tools.
        assertEquals(Arrays.asList("STM32 Tools", "STM32CubeIDE", "STM32CubeProgrammer", "STM32CubeMonitor",
                "STM32CubeMonitor-RF", "STM32CubeMonitor-UCPD", "STM32CubeMonitor-Power", "STM32PackCreator",
                "STMicroelectronics Application Tools", "eDesignSuite", "AlgoBuilder", "ST-MC-Suite"),
                texts(new STToolsPanel()));
    }

    @Test
    public void cardShowsNameDescriptionAndActionIcons() {
        // The description is checked as a prefix that comes straight after the tool name; the
        // icons are matched by component name, in order.
        assertCard("STM32CubeIDE", " is an advanced C/C++ development platform", "Info", "Download");
        assertCard("STM32PackCreator", " generates software packs enhanced for STM32CubeMX", "Info", "Execute");
        // A name the catalogue does not know gives an empty tooltip and no action icons.
        assertCard("Unknown tool", null);
    }

    @Test
    public void packCreatorInfoWithoutReadmeLogsError() {
        // The install folder holds no readme for this tool, so Info has nothing to open.
        click(new STToolsIconsPanel("STM32PackCreator"), "Info");
        assertTrue(log.toString(), log.toString().contains("ERROR - File does not exist"));
    }

    @Test
    public void packCreatorExecuteStartsTheJarOfTheInstallFolder() throws Exception {
        // MicroXplorer.getApplicationInstallationPath uses the same property and falls back to
        // user.dir.
        File folder = new File(System.getProperty("microxplorer.installPath"), "utilities/STM32PackCreator");
        File started = new File(folder, "started");
        File jar = new File(folder, "STM32PackCreator.jar");
        // Removing both first makes the opening click hit the missing-jar branch, and keeps an old
        // marker from passing the final check.
        jar.delete();
        started.delete();
        click(new STToolsIconsPanel("STM32PackCreator"), "Execute");
        assertTrue(log.toString(), log.toString().contains("ERROR - Missing file: " + jar.getAbsolutePath()));

        writeJar(jar, PackCreatorMain.class);
        click(new STToolsIconsPanel("STM32PackCreator"), "Execute");
        // The jar is started without waiting for it, so this polls up to 100 times, 100 ms apart,
        // about ten seconds in all.
        for (int i = 0; i < 100 && !started.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(started.exists());
    }

    @Test
    public void handCursorOnlyOverAnActionIcon() {
        STToolsIconsPanel panel = new STToolsIconsPanel("STM32CubeIDE");
        JLabel info = icon(panel, "Info");
        // The panel is called as its own mouse listener; the event's source decides whether the
        // pointer is over an action icon.
        panel.mouseEntered(new MouseEvent(info, MouseEvent.MOUSE_ENTERED, 0, 0, 0, 0, 0, false));
        assertEquals(Cursor.HAND_CURSOR, panel.getCursor().getType());
        panel.mouseExited(new MouseEvent(info, MouseEvent.MOUSE_EXITED, 0, 0, 0, 0, 0, false));
        assertEquals(Cursor.DEFAULT_CURSOR, panel.getCursor().getType());
    }

    @Test
    public void osTypeFollowsOsName() {
        String osName = System.getProperty("os.name");
        try {
            // Each row pairs an os.name value with the expected constant's name; "SunOS" matches
            // no known family.
            String[][] cases = { { "Linux", "OS_TYPE_LINUX" }, { "Mac OS X", "OS_TYPE_MACOS" },
                    { "Windows 10", "OS_TYPE_WINDOWS" }, { "SunOS", "OS_TYPE_UNKNOWN" } };
            for (String[] c : cases) {
                System.setProperty("os.name", c[0]);
                assertEquals(c[0], c[1], String.valueOf(STToolsIconsPanel.getOSType()));
            }
        } finally {
            // Puts back the real os.name, since other code in the same JVM reads it.
            System.setProperty("os.name", osName);
        }
    }

    private static void assertCard(String toolName, String description, String... icons) {
        STToolsElement card = new STToolsElement(toolName);
        JLabel title = null;
        STToolsIconsPanel iconsPanel = null;
        for (Component c : all(card)) {
            if (c instanceof JLabel && toolName.equals(((JLabel) c).getText())) {
                title = (JLabel) c;
            } else if (c instanceof STToolsIconsPanel) {
                iconsPanel = (STToolsIconsPanel) c;
            }
        }
        assertEquals(STFonts.getFONT_LARGE_BOLD(), title.getFont());
        String tooltip = title.getToolTipText();
        // The tooltip is the failure message, so a wrong text shows in the report.
        assertTrue(tooltip, description == null ? tooltip.isEmpty() : tooltip.startsWith(toolName + description));
        List<String> names = new ArrayList<String>();
        for (Component c : all(iconsPanel)) {
            if (c instanceof JLabel) {
                names.add(c.getName());
            }
        }
        // The tool name labels the failure; a card with no icons must give an empty list.
        assertEquals(toolName, Arrays.asList(icons), names);
    }

    /**
     * Pre-order walk of every descendant, including the children of labels, since every JComponent
     * is a Container.
     */
    private static List<Component> all(Container parent) {
        List<Component> found = new ArrayList<Component>();
        for (Component c : parent.getComponents()) {
            found.add(c);
            if (c instanceof Container) {
                found.addAll(all((Container) c));
            }
        }
        return found;
    }

    private static List<String> texts(Container parent) {
        List<String> found = new ArrayList<String>();
        for (Component c : all(parent)) {
            // Icon-only labels have no text and are skipped.
            if (c instanceof JLabel && ((JLabel) c).getText() != null) {
                found.add(((JLabel) c).getText());
            }
        }
        return found;
    }

    private static JLabel icon(STToolsIconsPanel panel, String name) {
        for (Component c : all(panel)) {
            if (name.equals(c.getName())) {
                return (JLabel) c;
            }
        }
        // An AssertionError makes a missing icon a test failure rather than an error.
        throw new AssertionError("no icon " + name);
    }

    private static void click(STToolsIconsPanel panel, String name) {
        panel.mouseClicked(new MouseEvent(icon(panel, name), MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false));
    }

    private static void writeJar(File jar, Class<?> mainClass) throws Exception {
        jar.getParentFile().mkdirs();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, mainClass.getName());
        // Entry path built from the binary name, giving for example
        // com/st/microxplorer/plugins/tools/ToolsPluginTest$PackCreatorMain.class.
        String entry = mainClass.getName().replace('.', '/') + ".class";
        // Giving the manifest to the constructor writes it as the first entry; its Main-Class lets
        // java -jar start the copied class.
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar.toPath()), manifest);
                InputStream in = mainClass.getClassLoader().getResourceAsStream(entry)) {
            out.putNextEntry(new JarEntry(entry));
            byte[] buffer = new byte[4096];
            // Copies the class bytes until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
        }
    }
}
