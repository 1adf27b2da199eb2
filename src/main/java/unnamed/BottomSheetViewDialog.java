package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet showing a view built by the caller (such as FileInfoView). The view lives on this
 * instance only, so callers keep the instance to dismiss it.
 */
public class BottomSheetViewDialog extends BottomSheetDialogFragment {
    private View contentView;

    public static BottomSheetViewDialog newInstance(View contentView) {
        BottomSheetViewDialog dialog = new BottomSheetViewDialog();
        dialog.contentView = contentView;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentView;
    }

    /**
     * Implemented by the owner of the sheet. onSheetHidden asks it to close the sheet, and onClick
     * reports the item the sheet acted on (for FileInfoView, the deleted file).
     */
    public interface SheetCallback<T> {
        void onSheetHidden();

        void onClick(T item);
    }
}
