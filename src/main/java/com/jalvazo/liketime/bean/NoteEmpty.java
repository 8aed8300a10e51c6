package com.jalvazo.liketime.bean;

/**
 * Marker item: the placeholder row of an empty note (NoteEmptyProvider draws it).
 */
public class NoteEmpty {
}
