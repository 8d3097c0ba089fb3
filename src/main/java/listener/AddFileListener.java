package listener;

import java.util.ArrayList;

/**
 * Asked to add files.
 */
public interface AddFileListener {
    void onAddFiles(ArrayList<?> files);
}
