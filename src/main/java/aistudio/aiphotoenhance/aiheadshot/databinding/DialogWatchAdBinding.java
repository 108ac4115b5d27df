/*
 * Gives typed, non-null handles to the eleven views of the dialog_watch_ad layout, whose root is a
 * CardView. Both inflate overloads inflate the layout and end in bind, and bind can also wrap a
 * view tree the caller already has. bind looks up ten child views by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The root itself fills
 * cvDialogCustom2Root. Every field is final, so a binding stays tied to the one view tree it was
 * built from.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWatchAdBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, which narrows the ViewBinding return type
     * to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextViewApp btnCancel;

    @NonNull
    public final LinearLayout btnPremium;

    @NonNull
    public final LinearLayout btnWatchAd;

    @NonNull
    public final LinearLayout btnWatchAd2;

    /**
     * Refers to the same CardView object as rootView, since bind fills both from the root; it is
     * not found by id.
     */
    @NonNull
    public final CardView cvDialogCustom2Root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextViewApp tvDialogCustom2Desc;

    @NonNull
    public final TextViewApp tvPremium;

    @NonNull
    public final TextViewApp tvWatchAd;

    @NonNull
    public final TextViewApp tvWatchAd2;

    @NonNull
    public final TextViewApp tvWatchAdDesc;

    /**
     * Private, so instances come only from bind; the arguments arrive in the same order that bind
     * looks them up.
     */
    private DialogWatchAdBinding(@NonNull CardView rootView, @NonNull TextViewApp btnCancel,
            @NonNull LinearLayout btnPremium, @NonNull LinearLayout btnWatchAd,
            @NonNull LinearLayout btnWatchAd2, @NonNull CardView cvDialogCustom2Root,
            @NonNull ProgressBar progressBar, @NonNull TextViewApp tvDialogCustom2Desc,
            @NonNull TextViewApp tvPremium, @NonNull TextViewApp tvWatchAd,
            @NonNull TextViewApp tvWatchAd2, @NonNull TextViewApp tvWatchAdDesc) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPremium = btnPremium;
        this.btnWatchAd = btnWatchAd;
        this.btnWatchAd2 = btnWatchAd2;
        this.cvDialogCustom2Root = cvDialogCustom2Root;
        this.progressBar = progressBar;
        this.tvDialogCustom2Desc = tvDialogCustom2Desc;
        this.tvPremium = tvPremium;
        this.tvWatchAd = tvWatchAd;
        this.tvWatchAd2 = tvWatchAd2;
        this.tvWatchAdDesc = tvWatchAdDesc;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWatchAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWatchAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded here, because inflater.inflate with true would return
        // the parent rather than the new root. The root is inflated detached, the parent still
        // supplies layout params, and the root is added below when asked. A true attachToParent
        // needs a non-null parent, as addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_watch_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWatchAdBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Control leaves this block only through a break, since the success path returns inside
        // it; the lines after the block therefore run only with id set to the view that was not
        // found.
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById is generic, so the type comes from the declared variable: a view
            // with this id but of another class throws ClassCastException here instead of taking
            // the missing-id path.
            TextViewApp btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnPremium;
            LinearLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnPremium == null) {
                break missingId;
            }

            id = R.id.btnWatchAd;
            LinearLayout btnWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchAd == null) {
                break missingId;
            }

            id = R.id.btnWatchAd2;
            LinearLayout btnWatchAd2 = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchAd2 == null) {
                break missingId;
            }

            // The root needs no lookup; this cast throws ClassCastException if the inflated root
            // is not a CardView.
            CardView cvDialogCustom2Root = (CardView) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvDialogCustom2Desc;
            TextViewApp tvDialogCustom2Desc = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogCustom2Desc == null) {
                break missingId;
            }

            id = R.id.tvPremium;
            TextViewApp tvPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvPremium == null) {
                break missingId;
            }

            id = R.id.tvWatchAd;
            TextViewApp tvWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAd == null) {
                break missingId;
            }

            id = R.id.tvWatchAd2;
            TextViewApp tvWatchAd2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAd2 == null) {
                break missingId;
            }

            id = R.id.tvWatchAdDesc;
            TextViewApp tvWatchAdDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAdDesc == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded, so every view passed on is non-null.
            return new DialogWatchAdBinding((CardView) rootView, btnCancel, btnPremium, btnWatchAd,
                    btnWatchAd2, cvDialogCustom2Root, progressBar, tvDialogCustom2Desc, tvPremium,
                    tvWatchAd, tvWatchAd2, tvWatchAdDesc);
        }
        // Example: if btnWatchAd2 is absent, id still holds R.id.btnWatchAd2 when the break fires,
        // getResourceName turns it into its package:type/entry name, and the later ids are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
