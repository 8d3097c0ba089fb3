package picker

/** Told that a selection changed; the two values are what was picked, null when only the change matters. */
interface DateSelectCallback {
    fun onSelected(obj1: Any?, obj2: Any?)
}
