/*
 * Dialog that shows a fixed title and message chosen by the int argument type_of_error, which can
 * be 1, 2 or 3. onCreateView inflates the layout, reads the argument and binds the views, and then
 * applyErrorType fills in the texts. show commits the add itself, so an IllegalStateException from
 * the commit is logged rather than thrown. onDestroyView sets MainActivity.dialogShown back to
 * false.
 */
package com.pelnerex.mcqnotes.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnerex.mcqnotes.R;
import com.pelnerex.mcqnotes.activities.MainActivity;

public class ErrorDialogFragment extends DialogFragment {
    int errorType = 0;
    ImageView iconView;
    String message = "";
    TextView messageView;
    View rootView;
    String title = "";
    TextView titleView;

    private void bindViews() {
        this.titleView = this.rootView.findViewById(R.id.tv_title);
        this.messageView = this.rootView.findViewById(R.id.tv_msg);
        this.iconView = this.rootView.findViewById(R.id.iv_icon);
        applyErrorType(this.errorType);
    }

    @Override
    public void onDestroyView() {
        MainActivity.dialogShown = false;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_error_dialog, viewGroup, false);
        getDialog().setTitle("Sample");
        // Arguments must be set before the dialog is shown. A missing key reads as 0, which
        // matches no case, so both texts stay empty.
        this.errorType = getArguments().getInt("type_of_error");
        bindViews();
        return this.rootView;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            Log.d("ABSDIALOGFRAG", "Exception", e);
        }
    }

    /**
     * Any other value keeps the previous title and message. The views must already be bound, so
     * calling this before onCreateView throws NullPointerException.
     */
    public void applyErrorType(int errorType) {
        if (errorType == 1) {
            this.title = "NO INTERNET CONNECTION";
            this.message = "CHECK YOUR INTERNET CONNECTION \n AND TRY AGAIN";
        }
        if (errorType == 2) {
            this.title = "WE ARE DOWNLOADING";
            this.message = "IT MAY TAKE FEW SECONDS";
        }
        if (errorType == 3) {
            this.title = "SERVER ISSUE";
            this.message = "PLEASE MAIL US FOR DATA NOT DOWNLODING....";
        }
        this.titleView.setText(this.title);
        this.messageView.setText(this.message);
    }
}
