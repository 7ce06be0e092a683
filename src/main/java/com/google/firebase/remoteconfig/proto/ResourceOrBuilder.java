package com.google.firebase.remoteconfig.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker type shared by Resource and its builder.
 */
public interface ResourceOrBuilder extends MessageLiteOrBuilder {
}
