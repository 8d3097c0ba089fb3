/*
 * Chooses whether a picker allows one selection or several.
 */
package app.picker

enum class SelectionMode {
    /** 单选 */
    SINGLE_CHOICE,

    /** 多选 */
    MULTIPLE_CHOICE
}
