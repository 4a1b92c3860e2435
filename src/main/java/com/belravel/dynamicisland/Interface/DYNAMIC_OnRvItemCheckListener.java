package com.belravel.dynamicisland.Interface;

/**
 * Callback for a row checkbox. pos is the adapter position and counts ad slots.
 */
public interface DYNAMIC_OnRvItemCheckListener {
    void onItemCheck(int pos);

    void onItemUnchecked(int pos);
}
