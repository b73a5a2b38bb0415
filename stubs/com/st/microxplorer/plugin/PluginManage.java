// Stand-in for STM32CubeMX's class of the same name: the host program is not part of this project.
package com.st.microxplorer.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Plug-ins loaded by the application
 */
public class PluginManage {

    /**
     * @return the plug-ins registered in META-INF/services/com.st.microxplorer.plugin.PluginView on the classpath
     */
    public static List<PluginView> getPlugins() {
        List<PluginView> plugins = new ArrayList<PluginView>();
        for (PluginView plugin : ServiceLoader.load(PluginView.class)) {
            plugins.add(plugin);
        }
        return plugins;
    }
}
