/*
 * Common Serializable root for model beans; it adds no fields.
 */
package com.callalio.mall.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = 59231L;
}
