package com.belravel.dynamicisland.Interface;

/**
 * Callback for a row checkbox. pos is the app's index in the list without ad slots.
 */
public interface DYNAMIC_OnRvItemCheckListener {
    void onItemCheck(int pos);

    void onItemUnchecked(int pos);
}
