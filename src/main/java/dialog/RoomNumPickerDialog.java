package dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Lets the user pick how many rooms to book, from 1 up to a maximum.
 */
public class RoomNumPickerDialog {

    /** Told the picked room count. */
    public interface OnSelectListener {
        void onSelect(int count);
    }

    private final Context context;
    private final int maxRooms;
    private OnSelectListener onSelectListener;

    public RoomNumPickerDialog(Context context, int maxRooms) {
        this.context = context;
        this.maxRooms = Math.max(1, maxRooms);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** Shows the counts "1间" to "max间"; a pick closes the dialog and reaches the listener. */
    public void show() {
        String[] items = new String[maxRooms];
        for (int i = 0; i < maxRooms; i++) {
            items[i] = (i + 1) + "间";
        }
        new AlertDialog.Builder(context)
                .setTitle("选择房间数")
                .setItems(items, (dialog, which) -> {
                    dialog.dismiss();
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(which + 1);
                    }
                })
                .show();
    }
}
