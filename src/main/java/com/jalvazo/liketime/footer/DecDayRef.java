/*
 * Mutable holder for one DecDay reference, which is null until assigned.
 */
package com.jalvazo.liketime.footer;

import com.jalvazo.liketime.domain.DecDay;

public class DecDayRef {
    public DecDay decDay;
}
