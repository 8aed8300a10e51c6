package com.jalvazo.liketime.view;

/**
 * Items of a {@link WheelView} from an array; length is the widest item in characters, which
 * sets the wheel's wanted width.
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;
    private final int length;

    public ArrayWheelAdapter(T[] items, int length) {
        this.items = items;
        this.length = length;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItem(int index) {
        return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
    }

    public int getMaximumLength() {
        return length;
    }
}
