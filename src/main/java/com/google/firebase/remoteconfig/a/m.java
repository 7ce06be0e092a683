package com.google.firebase.remoteconfig.a;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker type shared by l and its builder.
 */
public interface m extends MessageLiteOrBuilder {
}
