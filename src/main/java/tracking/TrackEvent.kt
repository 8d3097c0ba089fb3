/*
 * Holds one analytics event as optional string fields plus a map of extra values, and turns them
 * into a JSON object in toProperties. Each named field is copied under its own name only when it
 * is neither null nor empty. Then each non-null extra entry is added. eventId is not among the
 * properties, because EventTracker sends it as the event id.
 */
package tracking

import org.json.JSONObject

/**
 * One analytics event: its id and name plus the page/module/element it happened on. Unset
 * fields are left out of the properties sent.
 */
class TrackEvent {
    var eventId: String? = null
    var eventName: String? = null
    var eventKey: String? = null
    var eventCode: String? = null
    var eventLabel: String? = null
    var eventDesc: String? = null
    var eventDescription: String? = null
    var eventTitle: String? = null
    var eventType: String? = null
    var subEvent: String? = null
    var page: String? = null
    var pageId: String? = null
    var pageName: String? = null
    var pageCode: String? = null
    var module: String? = null
    var moduleId: String? = null
    var moduleName: String? = null
    var moduleCode: String? = null
    var category: String? = null
    var element: String? = null
    var elementId: String? = null
    var elementName: String? = null
    var elementCode: String? = null
    var description: String? = null
    var title: String? = null
    var operateName: String? = null
    var type: String? = null
    var screen: String? = null
    var key: String? = null
    var name: String? = null
    var action: String? = null
    var firstClassify: String? = null
    var secondClassify: String? = null
    var autoCode: String? = null
    var autoPageId: String? = null
    var autoTitle: String? = null
    var source: String? = null

    /** Further values sent with the event, each under its key. */
    val properties: MutableMap<String, Any?> = LinkedHashMap()

    /** The properties sent with the event: every field that is set, under its own name. */
    fun toProperties(): JSONObject {
        // A new object on each call, so later field changes show in the next call.
        val o = JSONObject()
        put(o, "eventName", eventName)
        put(o, "eventKey", eventKey)
        put(o, "eventCode", eventCode)
        put(o, "eventLabel", eventLabel)
        put(o, "eventDesc", eventDesc)
        put(o, "eventDescription", eventDescription)
        put(o, "eventTitle", eventTitle)
        put(o, "eventType", eventType)
        put(o, "subEvent", subEvent)
        put(o, "page", page)
        put(o, "pageId", pageId)
        put(o, "pageName", pageName)
        put(o, "pageCode", pageCode)
        put(o, "module", module)
        put(o, "moduleId", moduleId)
        put(o, "moduleName", moduleName)
        put(o, "moduleCode", moduleCode)
        put(o, "category", category)
        put(o, "element", element)
        put(o, "elementId", elementId)
        put(o, "elementName", elementName)
        put(o, "elementCode", elementCode)
        put(o, "description", description)
        put(o, "title", title)
        put(o, "operateName", operateName)
        put(o, "type", type)
        put(o, "screen", screen)
        put(o, "key", key)
        put(o, "name", name)
        put(o, "action", action)
        put(o, "firstClassify", firstClassify)
        put(o, "secondClassify", secondClassify)
        put(o, "autoCode", autoCode)
        put(o, "autoPageId", autoPageId)
        put(o, "autoTitle", autoTitle)
        put(o, "source", source)
        // Extras go in last, so an extra key such as "page" overwrites the page field. Null extras
        // are skipped, but empty strings are kept. A non-finite Double makes JSONObject.put throw
        // JSONException.
        for ((k, v) in properties) if (v != null) o.put(k, v)
        return o
    }

    private fun put(o: JSONObject, key: String, value: String?) {
        // Example: page = "" is left out, while page = "home" gives {"page":"home"}.
        if (!value.isNullOrEmpty()) o.put(key, value)
    }

    /**
     * Rebuilds the properties each time, so it shows the current fields; a null id prints as
     * empty.
     */
    override fun toString(): String = "TrackEvent(" + (eventId ?: "") + ", " + toProperties() + ")"
}
