/*
 * Process-wide registry mapping string ids to map plugins, reached through a single instance
 * created lazily on the first getInstance call. Plugins are kept in insertion order and looked up
 * by a linear scan.
 */
package cn.renrevan.api.plugins;

import cn.renrevan.api.plugins.base.IMapPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginManager {

  private List<Map<String, IMapPlugin>> list;

  private static PluginManager instance;

  private PluginManager() {
    list = new ArrayList<>();
  }

  public static PluginManager getInstance() {
    if (instance == null) {
      instance = new PluginManager();
    }
    return instance;
  }

  /**
   * Each call appends a new single-entry map, so re-adding an id keeps the older entry instead of
   * replacing it.
   */
  public void addPlugin(String plugin_id, IMapPlugin plugin) {
    HashMap<String, IMapPlugin> map = new HashMap<>();
    map.put(plugin_id,plugin);
    list.add(map);
  }

  /**
   * Scanning starts from the oldest entry, so the first plugin registered under a duplicate id
   * wins; an unknown id returns null.
   */
  public IMapPlugin getPlugin(String plugin_id) {
    for(Map<String, IMapPlugin> map : list) {
      if(map.containsKey(plugin_id)) {
        return map.get(plugin_id);
      }
    }
    return null;
  }

  public void clearPlugins() {
    list.clear();
  }


}
