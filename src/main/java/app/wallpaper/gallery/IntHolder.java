package app.wallpaper.gallery;

import values.ValueHolder;

/**
 * Holds one int, fixed at construction and never changed.
 */
public final class IntHolder implements ValueHolder {

    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

}
