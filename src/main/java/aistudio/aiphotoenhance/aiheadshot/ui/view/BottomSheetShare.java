package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a saved image with Facebook, Instagram, Twitter or any app. A file path or file:// URI
 * is handed out as a content:// URI of the app's FileProvider. When the chosen app is not
 * installed, the system chooser opens instead.
 */
public class BottomSheetShare {
    private static final String AUTHORITY = "aistudio.aiphotoenhance.aiheadshot.provider";
    private final Activity activity;
    private final String text;
    private final String imageUri;

    /**
     * text, when non-null, goes along as EXTRA_TEXT.
     */
    public BottomSheetShare(Activity activity, String text, String imageUri) {
        this.activity = activity;
        this.text = text;
        this.imageUri = imageUri;
    }

    public void onShareFb(View view) {
        share("com.facebook.katana");
    }

    public void onShareIn(View view) {
        share("com.instagram.android");
    }

    public void onShareTw(View view) {
        share("com.twitter.android");
    }

    public void onShareOther(View view) {
        share(null);
    }

    private void share(String packageName) {
        Uri uri = getShareUri();
        if (uri == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null) {
            intent.setPackage(packageName);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
            }
        }
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        } catch (ActivityNotFoundException e) {
            Log.e("BottomSheetShare", "no app to share with", e);
        }
    }

    private Uri getShareUri() {
        if (imageUri == null) return null;
        Uri uri = Uri.parse(imageUri);
        if (uri.getScheme() != null && !uri.getScheme().equals("file")) {
            return uri;
        }
        try {
            return FileProvider.getUriForFile(activity, AUTHORITY, new File(uri.getPath()));
        } catch (IllegalArgumentException e) {
            Log.e("BottomSheetShare", "not shareable: " + imageUri, e);
            return null;
        }
    }
}
