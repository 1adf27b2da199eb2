package com.mibenor.sourcecodeviewer.common;

import unnamed.c30;

/**
 * Declares no members of its own; everything it does is inherited from c30.
 */
public class GlideApp extends c30 {
}
