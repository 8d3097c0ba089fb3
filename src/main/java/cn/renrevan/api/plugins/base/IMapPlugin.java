/*
 * Empty marker type for the objects the plugin registry can store.
 */
package cn.renrevan.api.plugins.base;

public interface IMapPlugin {
}
