/*
 * Holds one small protobuf-lite record (an int32 id, a fixed64 update time and a UTF-8 namespace)
 * and plugs it into the runtime through dynamicMethod, which the base class calls for parsing,
 * merging, default-instance and parser lookups. Parsing reads wire tags in a loop and sets a
 * presence bit for each field it reads. writeTo and getSerializedSize emit only the fields whose
 * bit is set, in field-number order, followed by any unknown fields the runtime keeps. A single
 * immutable default instance backs the builder, the lazily created parser and several of the
 * switch cases.
 */
package com.google.firebase.remoteconfig.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf-lite message of the persisted remote config with three optional fields. Bit 1, 2 and 4
 * of bitField0_ record whether resourceId_, appUpdateTime_ and namespace_ have been set.
 */
public final class Resource extends GeneratedMessageLite<Resource, Resource.Builder> implements ResourceOrBuilder {
    /**
     * Shared by all callers and made immutable in the static block; the builder starts from it and
     * several dynamicMethod cases return it.
     */
    private static final Resource DEFAULT_INSTANCE = new Resource();
    /**
     * Volatile so that the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser<Resource> PARSER = null;
    private int bitField0_;
    private int resourceId_;
    private long appUpdateTime_;
    private String namespace_ = "";

    private Resource() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Resource, Resource.Builder> implements ResourceOrBuilder {
        private Builder() {
            super(Resource.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Set when the stream ends or a tag is not handled; it ends the MERGE_FROM_STREAM loop.
        boolean done = false;
        switch (methodToInvoke) {
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized; with no required fields
                // there is nothing to check.
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Resource other = (Resource) arg1;
                // Each visit call receives both presence flags and both values, and its result
                // replaces this message's field.
                this.resourceId_ = visitor.visitInt(hasResourceId(), this.resourceId_, other.hasResourceId(), other.resourceId_);
                this.appUpdateTime_ = visitor.visitLong(hasAppUpdateTime(), this.appUpdateTime_, other.hasAppUpdateTime(), other.appUpdateTime_);
                this.namespace_ = visitor.visitString(hasNamespace(), this.namespace_, other.hasNamespace(), other.namespace_);
                // Presence bits are combined only for a merge, so a field set on either side
                // counts as set afterwards; other visitors leave bitField0_ unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tags until end of input (tag 0) or until a tag that parseUnknownField declines
                // to handle.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tags are (field number << 3) | wire type: 8 is field 1 as a varint,
                            // 17 is field 2 as fixed 64-bit (2<<3|1), and 26 is field 3 as
                            // length-delimited (3<<3|2).
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.resourceId_ = input.readInt32();
                            } else if (tag == 17) {
                                this.bitField0_ |= 2;
                                this.appUpdateTime_ = input.readFixed64();
                            } else if (tag == 26) {
                                // The string is read before its bit is set, so a failed UTF-8
                                // check leaves hasNamespace() false.
                                String value = input.readStringRequireUtf8();
                                this.bitField0_ |= 4;
                                this.namespace_ = value;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException ex) {
                        // The partly filled message is attached before wrapping, so a caller that
                        // unwraps the exception can see what was read.
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    } catch (IOException ioException) {
                        // Plain I/O failures are turned into InvalidProtocolBufferException with
                        // the same message, so both failure paths surface the same way.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                        invalidProtocolBufferException.setUnfinishedMessage(this);
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
                // After the stream is consumed the switch exits and DEFAULT_INSTANCE is returned;
                // the parsed values live in this message.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unsynchronized read skips the lock once the parser exists, and the second
                // check inside the lock stops two threads from both creating one.
                if (PARSER == null) {
                    synchronized (Resource.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case NEW_MUTABLE_INSTANCE:
                return new Resource();
            case NEW_BUILDER:
                return new Builder();
            case MAKE_IMMUTABLE:
                // There are no repeated or nested fields to freeze, so nothing is done here.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field numbers 1, 2 and 3 here must match the tags read in MERGE_FROM_STREAM and the
        // sizes computed in getSerializedSize.
        if (hasResourceId()) {
            output.writeInt32(1, this.resourceId_);
        }
        if (hasAppUpdateTime()) {
            output.writeFixed64(2, this.appUpdateTime_);
        }
        if (hasNamespace()) {
            output.writeString(3, this.namespace_);
        }
        // Unknown fields kept during parsing are written after the known ones, so they survive a
        // round trip.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size is not computed yet. The sum is cached and reused; for
        // example, with only resourceId_ = 5 set, it is 1 tag byte plus 1 varint byte = 2, plus
        // the unknown fields.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasResourceId()) {
            size += CodedOutputStream.computeInt32Size(1, this.resourceId_);
        }
        if (hasAppUpdateTime()) {
            size += CodedOutputStream.computeFixed64Size(2, this.appUpdateTime_);
        }
        if (hasNamespace()) {
            size += CodedOutputStream.computeStringSize(3, this.namespace_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    static {
        // Runs once at class load, after DEFAULT_INSTANCE has been assigned above.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Goes through the default instance, which reaches GET_PARSER, so all callers share the one
     * cached parser.
     */
    public static Parser<Resource> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public boolean hasAppUpdateTime() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasNamespace() {
        return (this.bitField0_ & 4) == 4;
    }

    public boolean hasResourceId() {
        return (this.bitField0_ & 1) == 1;
    }
}
