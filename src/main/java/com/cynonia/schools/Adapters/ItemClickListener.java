package com.cynonia.schools.Adapters;

/**
 * Tap callback with no arguments; each implementation captures its own row's data.
 */
public interface ItemClickListener {
    void onItemClick();
}
