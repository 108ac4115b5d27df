/*
 * Binds the views of the dialog_exit_app layout to typed fields, among them a FrameLayout and a
 * RelativeLayout tied to ads, a close image and cancel and continue texts. The inflate methods
 * build the view tree and hand its root to bind. bind treats the root as a CardView, then checks
 * eight child IDs in order, starting with fr_ads and ending with tvDialogPreviewTitle. The first
 * missing ID stops the lookups and is reported in a NullPointerException; otherwise every field is
 * filled with a non-null view.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogExitAppBinding implements ViewBinding {
  /**
   * Returned by getRoot and holds the same object as cvDialogCustomRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvDialogCustomRoot;

  /**
   * Found under the fr_ads ID; relayAds below is likewise found under relay_ads.
   */
  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgDialoPreviewClose;

  @NonNull
  public final RelativeLayout relayAds;

  @NonNull
  public final TextViewApp textView14;

  @NonNull
  public final TextViewApp tvDialogCustomCancel;

  @NonNull
  public final TextViewApp tvDialogCustomContinue;

  @NonNull
  public final TextViewApp tvDialogCustomDesc;

  @NonNull
  public final TextViewApp tvDialogPreviewTitle;

  /**
   * Only bind calls this, after each view has been found, so none of the arguments is null.
   */
  private DialogExitAppBinding(@NonNull CardView rootView, @NonNull CardView cvDialogCustomRoot,
      @NonNull FrameLayout frAds, @NonNull ImageView imgDialoPreviewClose,
      @NonNull RelativeLayout relayAds, @NonNull TextViewApp textView14,
      @NonNull TextViewApp tvDialogCustomCancel, @NonNull TextViewApp tvDialogCustomContinue,
      @NonNull TextViewApp tvDialogCustomDesc, @NonNull TextViewApp tvDialogPreviewTitle) {
    this.rootView = rootView;
    this.cvDialogCustomRoot = cvDialogCustomRoot;
    this.frAds = frAds;
    this.imgDialoPreviewClose = imgDialoPreviewClose;
    this.relayAds = relayAds;
    this.textView14 = textView14;
    this.tvDialogCustomCancel = tvDialogCustomCancel;
    this.tvDialogCustomContinue = tvDialogCustomContinue;
    this.tvDialogCustomDesc = tvDialogCustomDesc;
    this.tvDialogPreviewTitle = tvDialogPreviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root while still
    // taking layout params from parent when one is given; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a CardView, before any child is searched.
      CardView cvDialogCustomRoot = (CardView) rootView;

      // id is updated before each search, so a break leaves it naming the view that was missing.
      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.imgDialoPreviewClose;
      ImageView imgDialoPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialoPreviewClose == null) {
        break missingId;
      }

      id = R.id.relay_ads;
      RelativeLayout relayAds = ViewBindings.findChildViewById(rootView, id);
      if (relayAds == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextViewApp textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tvDialogCustomCancel;
      TextViewApp tvDialogCustomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustomCancel == null) {
        break missingId;
      }

      id = R.id.tvDialogCustomContinue;
      TextViewApp tvDialogCustomContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustomContinue == null) {
        break missingId;
      }

      id = R.id.tvDialogCustomDesc;
      TextViewApp tvDialogCustomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustomDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogPreviewTitle;
      TextViewApp tvDialogPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPreviewTitle == null) {
        break missingId;
      }

      // Reached only when all eight child views were found.
      return new DialogExitAppBinding((CardView) rootView, cvDialogCustomRoot, frAds,
          imgDialoPreviewClose, relayAds, textView14, tvDialogCustomCancel, tvDialogCustomContinue,
          tvDialogCustomDesc, tvDialogPreviewTitle);
    }
    // The numeric ID is turned back into its resource name, e.g. package:id/fr_ads, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
