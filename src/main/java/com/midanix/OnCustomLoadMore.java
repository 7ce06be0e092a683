package com.midanix;

/**
 * Called when a list adapter binds its last row.
 */
public interface OnCustomLoadMore {
    /**
     * Called on every bind of the last row, so one scroll can trigger it more than once.
     */
    void onLoadMore();
}
