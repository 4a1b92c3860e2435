/*
 * Binds the activity_splash layout, exposing four required children, three ImageViews and one
 * ProgressBar, under a ConstraintLayout root. inflate creates the view tree and hands it to bind,
 * which looks each child up in declaration order. bind fails with a NullPointerException naming
 * the first missing id, so the binding exists only when all four are found.
 */
package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSplashLogo;

    @NonNull
    public final ImageView ivSplashText;

    /**
     * Typed ImageView, not ProgressBar; bind casts to ImageView, so this id must name an ImageView
     * or subclass in the layout.
     */
    @NonNull
    public final ImageView splashLoading;

    @NonNull
    public final ProgressBar splashProgress;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSplashLogo, @NonNull ImageView ivSplashText,
            @NonNull ImageView splashLoading, @NonNull ProgressBar splashProgress) {
        this.rootView = rootView;
        this.ivSplashLogo = ivSplashLogo;
        this.ivSplashText = ivSplashText;
        this.splashLoading = splashLoading;
        this.splashProgress = splashProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflation rule as the other bindings: parent only supplies layout params here, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // If, for example, splash_progress alone is absent, the first three lookups succeed, id
        // ends as R.id.splash_progress, and the message names that entry.
        missingId: {
            id = R.id.iv_splash_logo;
            ImageView ivSplashLogo = (ImageView) rootView.findViewById(id);
            if (ivSplashLogo == null) {
                break missingId;
            }

            id = R.id.iv_splash_text;
            ImageView ivSplashText = (ImageView) rootView.findViewById(id);
            if (ivSplashText == null) {
                break missingId;
            }

            id = R.id.splash_loading;
            ImageView splashLoading = (ImageView) rootView.findViewById(id);
            if (splashLoading == null) {
                break missingId;
            }

            id = R.id.splash_progress;
            ProgressBar splashProgress = (ProgressBar) rootView.findViewById(id);
            if (splashProgress == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivitySplashBinding((ConstraintLayout) rootView, ivSplashLogo, ivSplashText,
                    splashLoading, splashProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
