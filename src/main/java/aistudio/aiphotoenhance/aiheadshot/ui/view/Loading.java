/*
 * A dialog with a tinted progress spinner on a transparent window. show and dismiss act only when
 * the context is an Activity that is not finishing, and they swallow any exception, so a late call
 * from a load callback does nothing instead of crashing.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import java.util.logging.Logger;

public class Loading extends Dialog {


    Logger logger = Logger.getLogger(Loading.class.getName());
    private Context context;
    public Loading(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ProgressBar progres=(ProgressBar)findViewById(R.id.progress);
        // MULTIPLY tints the spinner's indeterminate drawable with the button_primary colour.
        progres.getIndeterminateDrawable().setColorFilter(context.getColor(R.color.button_primary), PorterDuff.Mode.MULTIPLY);
        // Taps outside do not close it; the back key still can, because the dialog stays
        // cancelable by default.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        logger.info("Loading.....");
        try {
            // The window is shown unfocusable, given the fullscreen and immersive flags, and only
            // then made focusable, so the system bars stay hidden while the dialog appears.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // If the context is not an Activity, this cast throws and the empty catch skips
            // showing the dialog.
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                super.show();
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * The same Activity guard applies here, so dismissing after the activity begins finishing does
     * nothing, and a non-Activity context is ignored.
     */
    @Override
    public void dismiss() {
        try {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                super.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
