package app.ui.widget

/**
 * Sends a picture of an upload list (its compressed file, its id and file type) to be uploaded.
 */
interface PictureListener {
    fun upload(path: String?, id: Int, fileType: Int)
}
