/*
 * Empty type with no state; only its class carries meaning.
 */
package com.callalio.mall.base;

public class LoginEvent {
}
