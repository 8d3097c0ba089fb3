/*
 * Keeps Boolean callbacks by name; only "Login" can be stored here, and unknown names return null.
 */
package app.callback5

object ActionRegistry {

    private val actions = HashMap<String, (Boolean) -> Unit>()

    fun getAction(name: String): ((Boolean) -> Unit)? {
        return actions[name]
    }

    fun setLoginAction(action: (Boolean) -> Unit) {
        actions["Login"] = action
    }
}
