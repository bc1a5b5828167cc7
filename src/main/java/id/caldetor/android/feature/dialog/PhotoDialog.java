/*
 * Bottom-sheet fragment that shows one Absent record's photo and staff name, with a close button.
 * A caller creates it through Companion.newInstance, passes the record with setData, and may set a
 * listener with setListener. If no listener was set, onAttach picks the parent fragment or the
 * host context when it implements Listener, and onDetach clears it. onViewCreated reads the stored
 * record to fill the photo and title views.
 */
package id.caldetor.android.feature.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.caldetor.android.R;
import id.caldetor.android.models.slip.Absent;
import id.caldetor.android.utils.glide.GlideApp;

public final class PhotoDialog extends BottomSheetDialogFragment {

    public static final String TAG = "PhotoDialog";

    public interface Listener {
        void onView(Absent selected, int type, String photo);
    }

    /**
     * Set by setListener or resolved in onAttach, and reset to null in onDetach.
     */
    private Listener mListener;
    /**
     * Kept only in fields, not in the arguments bundle, so setData must run before onViewCreated
     * for the photo and name to show.
     */
    private Absent selected;
    private int type = -1;

    public static final PhotoDialog.Companion Companion = new PhotoDialog.Companion();

    public static final class Companion {

        /**
         * Arguments start as an empty Bundle; the record is passed separately through setData.
         */
        public final PhotoDialog newInstance() {
            PhotoDialog f = new PhotoDialog();
            Bundle args = new Bundle();
            f.setArguments(args);
            return f;
        }

        private Companion() {
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The parent fragment takes precedence over the host context as listener
        Object main = getParentFragment();
        if (main == null) {
            main = context;
        }
        // A listener set earlier with setListener is kept; otherwise the parent fragment, or else
        // the host context, is the listener when it implements Listener.
        if (mListener == null && main instanceof Listener) {
            mListener = (Listener)main;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The base class builds a BottomSheetDialog, so the cast holds; the window gets a
        // translucent status bar when it exists.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        Window win = dialog.getWindow();
        if (win != null) {
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_dialog, container, false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without a context, nothing is bound and the close button gets no click handler.
        Context mContext = getContext();
        if (mContext == null) {
            return;
        }

        Absent mSelected = this.selected;
        if (mSelected != null) {
            String photo = mSelected.getImg();
            if (photo != null) {
                // The user drawable shows while the photo loads and when loading fails, and
                // corners are rounded with radius 15.
                GlideApp.with(this).load(photo)
                        .error(R.drawable.user).placeholder(R.drawable.user).transform(new RoundedCorners(15))
                        .into((ImageView)this.getView().findViewById(R.id.tv_photo));

            }

            // A null name leaves the title text as the layout defines it.
            String name = mSelected.getName_staff();
            if (name != null) {
                ((TextView) this.getView().findViewById(R.id.tv_title)).setText(name);
            }
        }

        // The close button only dismisses the sheet.
        this.getView().findViewById(R.id.close_btn).setOnClickListener((click) -> {
            this.dismiss();
        });
    }

    @Override
    public void onDetach() {
        this.mListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        // The sheet is styled with BottomSheetDialogTheme instead of the default theme.
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * onAttach keeps a listener set here before attaching.
     */
    public final void setListener(Listener mListener) {
        this.mListener = mListener;
    }

    /**
     * Stores the record and a type value; call it before the view is created.
     */
    public final void setData(Absent selected, int type) {
        this.selected = selected;
        this.type = type;
    }
}
