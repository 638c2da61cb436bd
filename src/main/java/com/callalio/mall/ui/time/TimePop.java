/*
 * Declares an empty class with no fields or methods.
 */
package com.callalio.mall.ui.time;

public class TimePop {
}
