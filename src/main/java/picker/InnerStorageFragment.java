package picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.select.state.FileSelectionViewModel;
import file.FileUtils;
import filepicker.FileListAdapter;

/**
 * The file picker's phone-storage page: lists a folder (at first the picker's starting folder),
 * opens a folder when it is tapped and adds a tapped file to the picker's selection, or takes it
 * out again. The picker's options come in the "param" map (filepicker.FilePickerBuilder): path,
 * fileTypes, maxCount, mutilyMode and showHidden.
 */
public class InnerStorageFragment extends Fragment implements FileListAdapter.OnItemClickListener {
    protected Map<String, Object> param;
    protected String rootPath;
    private List<File> files = new ArrayList<>();
    private FileListAdapter adapter;
    private FileSelectionViewModel viewModel;

    public static InnerStorageFragment newInstance(Serializable param) {
        return withParam(new InnerStorageFragment(), param);
    }

    static <T extends Fragment> T withParam(T fragment, Serializable param) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("param", param);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        param = (Map<String, Object>) requireArguments().getSerializable("param");
        rootPath = (String) param.get("path");
        viewModel = new ViewModelProvider(requireActivity()).get(FileSelectionViewModel.class);
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new FileListAdapter(files, requireActivity(), this::accept,
                Boolean.TRUE.equals(param.get("mutilyMode")), Boolean.TRUE.equals(param.get("showHidden")), 0);
        adapter.setSelectionManager(viewModel);
        Object maxCount = param.get("maxCount");
        adapter.setMaxSelectCount(maxCount == null ? 1 : (Integer) maxCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        open(rootPath);
        return recyclerView;
    }

    /** Folders, and the files of the asked types (all files when no type is asked); hidden ones only when asked. */
    private boolean accept(File file) {
        if (file.getName().startsWith(".") && !Boolean.TRUE.equals(param.get("showHidden"))) {
            return false;
        }
        List<String> types = (List<String>) param.get("fileTypes");
        if (file.isDirectory() || types == null || types.isEmpty()) {
            return true;
        }
        for (String type : types) {
            if (file.getName().toLowerCase().endsWith(type.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** The entries a folder shows, folders first. */
    protected List<File> list(String path, FileFilter filter) {
        return FileUtils.listFilesSorted(path, filter);
    }

    private void open(String path) {
        files = list(path, this::accept);
        adapter.setFiles(files);
    }

    @Override
    public void onItemClick(int position) {
        File file = files.get(position);
        if (file.isDirectory()) {
            open(file.getPath());
        } else {
            viewModel.toggle(file);
        }
    }
}
