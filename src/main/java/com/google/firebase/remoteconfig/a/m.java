package com.google.firebase.remoteconfig.a;

import c.a.c.s;

/**
 * Marker type shared by l and its builder.
 */
public interface m extends s {
}
