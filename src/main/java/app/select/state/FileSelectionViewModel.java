/*
 * Holds the current file selection as a LiveData list of absolute paths, so a screen can observe
 * it, ask whether one file is selected and flip or clear the selection.
 */
package app.select.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSelectionViewModel extends ViewModel {
    MutableLiveData<ArrayList<String>> selectedPaths = new MutableLiveData<>();
    public boolean isSelected(File file) {
        List<String> paths = selectedPaths.getValue();
        return paths != null && paths.contains(file.getAbsolutePath());
    }
    // 切换文件的选中状态
    public void toggle(File file) {
        ArrayList<String> current = selectedPaths.getValue();
        if(current==null)
            current = new ArrayList<>();
        // toggle edits the list it got and then sets that same instance again; setValue still
        // notifies observers, and like all setValue calls it must run on the main thread.
        if(current!=null&&current.contains(file.getAbsolutePath()))
            current.remove(file.getAbsolutePath());
        else
            current.add(file.getAbsolutePath());
        selectedPaths.setValue(current);
    }

    public MutableLiveData<ArrayList<String>> getSelectedPaths() {
        return selectedPaths;
    }
    public void clearSelection() {
        selectedPaths.setValue(new ArrayList<>());
    }
}
