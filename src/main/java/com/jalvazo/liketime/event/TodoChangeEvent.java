package com.jalvazo.liketime.event;

/**
 * Posted by the todo list when its todos change; type tells what changed (1: a todo added, edited or removed).
 */
public class TodoChangeEvent {
    public int type;

    public TodoChangeEvent(int type) {
        this.type = type;
    }
}
