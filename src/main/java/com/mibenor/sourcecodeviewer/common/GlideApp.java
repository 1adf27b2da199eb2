package com.mibenor.sourcecodeviewer.common;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members of its own; everything it does is inherited from AppGlideModule.
 */
public class GlideApp extends AppGlideModule {
}
