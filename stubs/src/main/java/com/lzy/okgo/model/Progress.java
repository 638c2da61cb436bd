// Stand-in for OkGo's Progress (com.lzy.okgo.model, not served by any registry here): download progress.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    /** Part done, 0 to 1. */
    public float fraction;
}
