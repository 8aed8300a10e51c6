package com.jalvazo.liketime.event;

/**
 * Posted when the todo list screen closes; carries meaning only through its type.
 */
public class TodoListExitEvent {
}
