package ext

/** The elements in a new ArrayList (an array from String.split included). */
fun <T> Array<T>.toArrayList(): ArrayList<T> = ArrayList(this.asList())
