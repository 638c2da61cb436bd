/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.callalio.mall.ui.personal.set;

public class RefreshUserEvent {
}
