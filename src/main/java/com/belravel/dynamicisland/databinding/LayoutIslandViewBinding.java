package com.belravel.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.dynamicisland.R;

/**
 * <p>The ViewBinding for {@code R.layout.layout_island_view}.</p>
 * @see LayoutIslandViewBinding#inflate(LayoutInflater)
 * @see LayoutIslandViewBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutIslandViewBinding#bind(View)
 */
public final class LayoutIslandViewBinding implements ViewBinding {
    /**
     * Binding for layout_island_view. Most fields are bindings of nested layouts, each built by
     * that binding's own bind on the child found here. islandView is kept as a plain View with no
     * type check.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IslandBatteryViewBinding batteryView;

    @NonNull
    public final IslandBigMusicViewBinding bigMusicView;

    @NonNull
    public final IslandBigNotificationViewBinding bigNotificationView;

    /**
     * bluetoothView is bound through IslandHeadsetViewBinding, so the child with this ID must
     * match that binding's layout.
     */
    @NonNull
    public final IslandHeadsetViewBinding bluetoothView;

    @NonNull
    public final IslandCallViewBinding callView;

    @NonNull
    public final View islandView;

    @NonNull
    public final ConstraintLayout sceneRoot;

    @NonNull
    public final IslandSmallViewBinding smallIslandView;

    private LayoutIslandViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IslandBatteryViewBinding batteryView,
            @NonNull IslandBigMusicViewBinding bigMusicView,
            @NonNull IslandBigNotificationViewBinding bigNotificationView,
            @NonNull IslandHeadsetViewBinding bluetoothView,
            @NonNull IslandCallViewBinding callView,
            @NonNull View islandView,
            @NonNull ConstraintLayout sceneRoot,
            @NonNull IslandSmallViewBinding smallIslandView
    ) {
        this.rootView = rootView;
        this.batteryView = batteryView;
        this.bigMusicView = bigMusicView;
        this.bigNotificationView = bigNotificationView;
        this.bluetoothView = bluetoothView;
        this.callView = callView;
        this.islandView = islandView;
        this.sceneRoot = sceneRoot;
        this.smallIslandView = smallIslandView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@link LayoutIslandViewBinding} without a parent view.
     *
     * @param inflater The inflater used to inflate the View.
     * @return The inflated {@link LayoutIslandViewBinding}.
     */
    @NonNull
    public static LayoutIslandViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated for the inflated root, so the layout_
        // attributes on the XML root apply only after the view is added to a parent.
        return inflate(inflater, null ,false);
    }

    /**
     * Inflates the {@link LayoutIslandViewBinding}.
     *
     * @param inflater The inflater used to inflate the View.
     * @param root A {@link ViewGroup} that provides the layout parameters for the View.
     * @param attachToRoot Whether to immediately attach the inflated the View to the given {@link ViewGroup}.
     * @return The inflated {@link LayoutIslandViewBinding}.
     */
    @NonNull
    public static LayoutIslandViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // The layout is inflated with attachToRoot false even when attaching, because passing true
        // would return the parent rather than the layout root that bind expects. The parent still
        // supplies layout params.
        View rootView = inflater.inflate(R.layout.layout_island_view, root ,false);
        // Attaching needs a non-null root.
        if(attachToRoot)
            root.addView(rootView);

        return bind(rootView);
    }

    /**
     * Binds a {@link LayoutIslandViewBinding} to its layout parent {@link View}.
     *
     * @param rootView The View to bind the {@link LayoutIslandViewBinding} to.
     * @return The bound {@link LayoutIslandViewBinding}.
     * @throws NullPointerException When a required child View is missing.
     * @throws ClassCastException When any View does not match the specified type.
     */
    @NonNull
    public static LayoutIslandViewBinding bind(@NonNull View rootView) {
        // ID of the view currently looked up, reported if that view is missing
        int missingViewId;

        // region Binding logic
        bindViews: {
            // Each ID is recorded before its lookup, so the exception below names the first
            // top-level child that is not found.
            missingViewId = R.id.battery_view;
            View batteryViewChildOfRoot = rootView.findViewById(R.id.battery_view);
            if(batteryViewChildOfRoot == null)
                break bindViews;
            // The nested bind can throw its own NullPointerException naming a child of the nested
            // layout. Such a failure names that inner ID, not battery_view, and it escapes before
            // later children are looked up.
            IslandBatteryViewBinding batteryView = IslandBatteryViewBinding.bind(batteryViewChildOfRoot);
            missingViewId = R.id.big_music_view;
            View bigMusicViewChildOfRoot = rootView.findViewById(R.id.big_music_view);
            if(bigMusicViewChildOfRoot == null)
                break bindViews;
            IslandBigMusicViewBinding bigMusicView = IslandBigMusicViewBinding.bind(bigMusicViewChildOfRoot);
            missingViewId = R.id.big_notification_view;
            View bigNotificationViewChildOfRoot = rootView.findViewById(R.id.big_notification_view);
            if(bigNotificationViewChildOfRoot == null)
                break bindViews;
            IslandBigNotificationViewBinding bigNotificationView = IslandBigNotificationViewBinding.bind(bigNotificationViewChildOfRoot);
            missingViewId = R.id.bluetooth_view;
            View bluetoothViewChildOfRoot = rootView.findViewById(R.id.bluetooth_view);
            if(bluetoothViewChildOfRoot == null)
                break bindViews;
            IslandHeadsetViewBinding bluetoothView = IslandHeadsetViewBinding.bind(bluetoothViewChildOfRoot);
            missingViewId = R.id.call_view;
            View callViewChildOfRoot = rootView.findViewById(R.id.call_view);
            if(callViewChildOfRoot == null)
                break bindViews;
            IslandCallViewBinding callView = IslandCallViewBinding.bind(callViewChildOfRoot);
            missingViewId = R.id.island_view;
            View islandView = rootView.findViewById(R.id.island_view);
            if(islandView == null)
                break bindViews;
            // sceneRoot is the root view itself. This cast runs only after island_view is found,
            // so earlier missing children are reported before a wrong root type.
            ConstraintLayout sceneRoot = (ConstraintLayout) rootView;
            missingViewId = R.id.small_island_view;
            View smallIslandViewChildOfRoot = rootView.findViewById(R.id.small_island_view);
            if(smallIslandViewChildOfRoot == null)
                break bindViews;
            IslandSmallViewBinding smallIslandView = IslandSmallViewBinding.bind(smallIslandViewChildOfRoot);

            // sceneRoot fills both the binding root and the sceneRoot field, so getRoot() and
            // sceneRoot are the same object.
            return new LayoutIslandViewBinding(
                    sceneRoot,
                    batteryView,
                    bigMusicView,
                    bigNotificationView,
                    bluetoothView,
                    callView,
                    islandView,
                    sceneRoot,
                    smallIslandView
            );
        }
        // endregion

        // region Case of a missing view
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(missingViewId)
                )
        );
        // endregion
    }
}
