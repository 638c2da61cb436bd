package com.callalio.mall.ui;

/**
 * Asks the main tabs screen to switch to the tab at position.
 */
public class TabPositionEvent {
    private final int position;

    public TabPositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
