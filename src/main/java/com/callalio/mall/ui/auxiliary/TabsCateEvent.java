package com.callalio.mall.ui.auxiliary;

/**
 * Asks the category tab to select the top category at position.
 */
public class TabsCateEvent {
    private final int position;

    public TabsCateEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
