/*
 * Extends AndroidX FileProvider without changes, so it keeps that class's content-URI file sharing
 * behaviour.
 */
package com.callalio.mall.utils;

import androidx.core.content.FileProvider;

public class DownFileProvider extends FileProvider {
}
