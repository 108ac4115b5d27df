/*
 * Binds the home screen's required views to final fields, including a nested binding for an
 * included bottom section. inflate creates the activity_home layout and passes its root to bind.
 * bind resolves each id in a fixed order inside a labeled block; the first lookup that returns
 * null ends the search, and bind throws an exception naming that id. The root view is exposed
 * twice, through getRoot and through the root field, and both refer to the same ConstraintLayout.
 * Several fields are backed by snake_case ids such as btn_ai_aging, fr_ads, rcv_top, relay_ads and
 * video_aging, so a field name is not always the id that is searched.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.todkars.shimmer.ShimmerRecyclerView;

/**
 * All fields are final and assigned once. Views added or replaced in the tree after bind are not
 * reflected here.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final TextViewApp btnAIAvt;

    @NonNull
    public final ConstraintLayout btnAiAging;

    @NonNull
    public final CardView btnBrighten;

    @NonNull
    public final CardView btnDehaze;

    @NonNull
    public final CardView btnDescratch;

    @NonNull
    public final CardView btnEnhance;

    @NonNull
    public final TextViewApp btnGetstarted;

    @NonNull
    public final LinearLayout flAIAvatar;

    @NonNull
    public final FrameLayout flHistory;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageView imgSettings;

    /**
     * Holds the binding of the included layout, not a view. bind builds it from the view with id
     * llBottom, and the bottom section's own views are reached through it.
     */
    @NonNull
    public final LayoutHomeBottomBinding llBottom;

    @NonNull
    public final TextViewApp llHomePremium;

    @NonNull
    public final LinearLayout llNoContent;

    @NonNull
    public final ShimmerRecyclerView rcvTop;

    @NonNull
    public final RelativeLayout relayAds;

    /**
     * The same object as rootView. bind takes it from the cast root instead of a child lookup, so
     * it can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvAiAvatar;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final ShimmerRecyclerView rvHeadshot;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final NestedScrollView svHome;

    @NonNull
    public final TextViewApp tvLoadingAd;

    @NonNull
    public final TextViewApp tvResultHeader;

    @NonNull
    public final LottieAnimationView videoAging;

    /**
     * Private, so only bind can construct it, after every lookup and the nested bind succeeded.
     */
    private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer,
            @NonNull TextViewApp btnAIAvt, @NonNull ConstraintLayout btnAiAging, @NonNull CardView btnBrighten,
            @NonNull CardView btnDehaze, @NonNull CardView btnDescratch, @NonNull CardView btnEnhance,
            @NonNull TextViewApp btnGetstarted, @NonNull LinearLayout flAIAvatar, @NonNull FrameLayout flHistory,
            @NonNull FrameLayout frAds, @NonNull LinearLayout header, @NonNull ImageView imgSettings,
            @NonNull LayoutHomeBottomBinding llBottom, @NonNull TextViewApp llHomePremium,
            @NonNull LinearLayout llNoContent, @NonNull ShimmerRecyclerView rcvTop, @NonNull RelativeLayout relayAds,
            @NonNull ConstraintLayout root, @NonNull RecyclerView rvAiAvatar, @NonNull RecyclerView rvCategories,
            @NonNull ShimmerRecyclerView rvHeadshot, @NonNull RecyclerView rvHistory,
            @NonNull FrameLayout statusBar, @NonNull NestedScrollView svHome, @NonNull TextViewApp tvLoadingAd,
            @NonNull TextViewApp tvResultHeader, @NonNull LottieAnimationView videoAging) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnAIAvt = btnAIAvt;
        this.btnAiAging = btnAiAging;
        this.btnBrighten = btnBrighten;
        this.btnDehaze = btnDehaze;
        this.btnDescratch = btnDescratch;
        this.btnEnhance = btnEnhance;
        this.btnGetstarted = btnGetstarted;
        this.flAIAvatar = flAIAvatar;
        this.flHistory = flHistory;
        this.frAds = frAds;
        this.header = header;
        this.imgSettings = imgSettings;
        this.llBottom = llBottom;
        this.llHomePremium = llHomePremium;
        this.llNoContent = llNoContent;
        this.rcvTop = rcvTop;
        this.relayAds = relayAds;
        this.root = root;
        this.rvAiAvatar = rvAiAvatar;
        this.rvCategories = rvCategories;
        this.rvHeadshot = rvHeadshot;
        this.rvHistory = rvHistory;
        this.statusBar = statusBar;
        this.svHome = svHome;
        this.tvLoadingAd = tvLoadingAd;
        this.tvResultHeader = tvResultHeader;
        this.videoAging = videoAging;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML root's layout params are not resolved against a container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's top view. Had inflate attached, it
        // would have returned the parent instead.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // True requires a non-null parent, which is used here without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Holds the id most recently searched. After a break it is exactly the id whose lookup
        // returned null.
        int id;
        // Each miss breaks out of this block and skips the constructor call. Only the throw after
        // the block then runs.
        missingId: {
            // Trace: if adViewContainer through btnDescratch are all found but btnEnhance is not,
            // id is R.id.btnEnhance when the block is left, and no later id is searched.
            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.btnAIAvt;
            TextViewApp btnAIAvt = ViewBindings.findChildViewById(rootView, id);
            if (btnAIAvt == null) {
                break missingId;
            }

            // Searched by the layout id btn_ai_aging; the camelCase field name plays no part in
            // the lookup.
            id = R.id.btn_ai_aging;
            ConstraintLayout btnAiAging = ViewBindings.findChildViewById(rootView, id);
            if (btnAiAging == null) {
                break missingId;
            }

            id = R.id.btnBrighten;
            CardView btnBrighten = ViewBindings.findChildViewById(rootView, id);
            if (btnBrighten == null) {
                break missingId;
            }

            id = R.id.btnDehaze;
            CardView btnDehaze = ViewBindings.findChildViewById(rootView, id);
            if (btnDehaze == null) {
                break missingId;
            }

            id = R.id.btnDescratch;
            CardView btnDescratch = ViewBindings.findChildViewById(rootView, id);
            if (btnDescratch == null) {
                break missingId;
            }

            id = R.id.btnEnhance;
            CardView btnEnhance = ViewBindings.findChildViewById(rootView, id);
            if (btnEnhance == null) {
                break missingId;
            }

            id = R.id.btnGetstarted;
            TextViewApp btnGetstarted = ViewBindings.findChildViewById(rootView, id);
            if (btnGetstarted == null) {
                break missingId;
            }

            id = R.id.flAIAvatar;
            LinearLayout flAIAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flAIAvatar == null) {
                break missingId;
            }

            id = R.id.flHistory;
            FrameLayout flHistory = ViewBindings.findChildViewById(rootView, id);
            if (flHistory == null) {
                break missingId;
            }

            id = R.id.fr_ads;
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.imgSettings;
            ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgSettings == null) {
                break missingId;
            }

            id = R.id.llBottom;
            // Fetched as a plain View because it is the root of an included layout. Its concrete
            // type is decided by that layout, not here.
            View llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups and can throw on its own when a
            // view inside the included layout is missing. If a later view in this layout is
            // missing instead, the nested binding is simply dropped with the failed attempt.
            LayoutHomeBottomBinding binding_llBottom = LayoutHomeBottomBinding.bind(llBottom);

            id = R.id.llHomePremium;
            TextViewApp llHomePremium = ViewBindings.findChildViewById(rootView, id);
            if (llHomePremium == null) {
                break missingId;
            }

            id = R.id.llNoContent;
            LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
            if (llNoContent == null) {
                break missingId;
            }

            id = R.id.rcv_top;
            ShimmerRecyclerView rcvTop = ViewBindings.findChildViewById(rootView, id);
            if (rcvTop == null) {
                break missingId;
            }

            id = R.id.relay_ads;
            RelativeLayout relayAds = ViewBindings.findChildViewById(rootView, id);
            if (relayAds == null) {
                break missingId;
            }

            // No lookup is needed because this is the root itself. A root that is not a
            // ConstraintLayout throws ClassCastException here, before rvAiAvatar and the views
            // after it are searched.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.rvAiAvatar;
            RecyclerView rvAiAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rvAiAvatar == null) {
                break missingId;
            }

            id = R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            // rvHeadshot and rcvTop are ShimmerRecyclerView, while rvAiAvatar, rvCategories and
            // rvHistory are plain RecyclerView. Each field type must match the view class declared
            // in the layout.
            id = R.id.rvHeadshot;
            ShimmerRecyclerView rvHeadshot = ViewBindings.findChildViewById(rootView, id);
            if (rvHeadshot == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.statusBar;
            FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.svHome;
            NestedScrollView svHome = ViewBindings.findChildViewById(rootView, id);
            if (svHome == null) {
                break missingId;
            }

            id = R.id.tvLoadingAd;
            TextViewApp tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingAd == null) {
                break missingId;
            }

            id = R.id.tvResultHeader;
            TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvResultHeader == null) {
                break missingId;
            }

            id = R.id.video_aging;
            LottieAnimationView videoAging = ViewBindings.findChildViewById(rootView, id);
            if (videoAging == null) {
                break missingId;
            }

            // rootView and root receive the same reference, and llBottom is passed as its binding
            // rather than as the raw view.
            return new ActivityHomeBinding((ConstraintLayout) rootView, adViewContainer, btnAIAvt, btnAiAging,
                    btnBrighten, btnDehaze, btnDescratch, btnEnhance, btnGetstarted, flAIAvatar, flHistory, frAds,
                    header, imgSettings, binding_llBottom, llHomePremium, llNoContent, rcvTop, relayAds, root,
                    rvAiAvatar, rvCategories, rvHeadshot, rvHistory, statusBar, svHome, tvLoadingAd, tvResultHeader,
                    videoAging);
        }
        // getResourceName gives the full package:type/entry name, so the message reads like
        // ...:id/btnEnhance instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
