/*
 * Reports a clicked list item by its position, passed as pos.
 */
package com.syberel.healthhub.Interfaces;

public interface ListItemClickCallback {
    void onItemClicked(int pos);
}
