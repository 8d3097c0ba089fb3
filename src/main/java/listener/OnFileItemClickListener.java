package listener;

import android.view.View;

/**
 * Click on an attached file.
 */
public interface OnFileItemClickListener {
    void onFileItemClick(View v, int parentPos, String path, String fileName, int type);
}
