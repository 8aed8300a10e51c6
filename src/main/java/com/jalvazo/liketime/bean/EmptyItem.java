package com.jalvazo.liketime.bean;

/**
 * Marker item: the blank row at the end of a list (EmptyProvider draws it).
 */
public class EmptyItem {
}
