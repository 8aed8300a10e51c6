package com.jalvazo.liketime.event;

/**
 * Asks an open todo list to reload its todos; carries meaning only through its type.
 */
public class TodoRefreshEvent {
}
