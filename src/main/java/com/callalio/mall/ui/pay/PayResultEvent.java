package com.callalio.mall.ui.pay;

/**
 * Outcome of the pay screen, posted when it closes.
 */
public class PayResultEvent {
    private final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
