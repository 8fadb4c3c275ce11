/*
 * Reports a click on a pager item with its url and position.
 */
package com.syberel.healthhub.Interfaces;

public interface ViewPagerClicker {
    void onItemClicked(String url, int pos);
}
