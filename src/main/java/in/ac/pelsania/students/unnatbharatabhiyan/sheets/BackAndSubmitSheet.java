/*
 * Shows a bottom-sheet dialog asking the user to confirm cancelling, submitting or updating, and
 * acts on the answer. A code of 0 makes confirm finish the activity; any other code makes confirm
 * report 1 to the listener, with isSubmit choosing only the heading text. A countdown started
 * before show() rewrites the cancel button label each second and dismisses the sheet on its fifth
 * tick. The countdown state is a one-element array shared by the chain of posted callbacks.
 */
package in.ac.pelsania.students.unnatbharatabhiyan.sheets;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import in.ac.pelsania.students.unnatbharatabhiyan.R;
import in.ac.pelsania.students.unnatbharatabhiyan.interfaces.SheetContinueListener;

public class BackAndSubmitSheet {

    public static void showConfirmationBottomSheet(int code, Activity activity, boolean isSubmit, SheetContinueListener mListener) {

        // A one-element array lets the anonymous Runnables change a shared counter, since captured
        // locals must be effectively final; the first tick turns 5 into 4.
        int[] sec = {5};

        View bottomSheet = activity.getLayoutInflater().inflate(R.layout.layout_sheet_confiramation, null);
        BottomSheetDialog confirmationSheet = new BottomSheetDialog(activity);
        confirmationSheet.setContentView(bottomSheet);

        // These lookups go through the dialog, so they must come after setContentView or they find
        // no views.
        MaterialButton btn_ok = confirmationSheet.findViewById(R.id.btn_continue);
        MaterialButton btn_cancel = confirmationSheet.findViewById(R.id.btn_cancel);
        TextView txt_sheet_head = confirmationSheet.findViewById(R.id.txt_sheet_head);
        ImageView icon = confirmationSheet.findViewById(R.id.image_icon);

        // Starts before show(). Ticks at 1 s intervals read 4, 3, 2, 1, 0, and the sheet closes
        // itself at 0, 5 s after this call.
        iterateCancelBtnText(sec, confirmationSheet, btn_cancel);

        // Only 0 selects the cancel wording; every other code uses the submit or update wording.
        if (code == 0) {
            txt_sheet_head.setText("Are you sure to cancel ?");
            btn_ok.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.colorPrimary)));
            // setImageTintList needs API 21, so on older devices the icon keeps its layout tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                icon.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.colorPrimary)));
            }
        } else {
            if (isSubmit) {
                txt_sheet_head.setText("Are you sure to submit? ");
            } else {
                txt_sheet_head.setText("Are you sure to update? ");
            }
            btn_ok.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.colorPrimary)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                icon.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.colorPrimary)));
            }
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmationSheet.dismiss();
            }
        });

        // The sheet is dismissed before acting, so finishing the activity or running the listener
        // never leaves it open.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmationSheet.dismiss();
                if (code == 0) {
                    activity.finish();
                } else {
                    // The listener always receives 1, whatever non-zero code was passed in.
                    mListener.onSheetContinueButtonClicked(1);
                }
            }
        });
        confirmationSheet.show();


    }


    // Counts down once a second on the cancel button and dismisses the sheet when the time is up
    private static void iterateCancelBtnText(int[] sec, BottomSheetDialog dialog, MaterialButton btn_cancel) {

        // new Handler() binds to the calling thread's Looper, so this must run on a thread with
        // one, such as the UI thread; each call posts exactly one callback 1000 ms ahead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sec[0] = sec[0] - 1;
                btn_cancel.setText("Cancel (" + sec[0] + " sec)");
                // The chain keeps posting until sec reaches zero, even if a button already
                // closed the sheet.
                if (sec[0] <= 0) {
                    // The isShowing check skips a second dismiss when a button has already closed
                    // the sheet.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    return;
                }
                iterateCancelBtnText(sec, dialog, btn_cancel);
            }
        }, 1000);

    }
}
