/*
 * Read-only access to an indexed list of strings and a selected position.
 */
package com.jalvazo.liketime.view;

public interface ItemSource {
    int getCount();

    String getItem(int i);

    int getSelectedIndex();
}
