package com.google.firebase.remoteconfig.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf-lite message with three optional fields. Bit 1, 2 and 4 of f record whether g, h and i
 * have been set.
 */
public final class l extends GeneratedMessageLite<l, l.a_2> implements m {
    private static final l d = new l();
    /**
     * Parser singleton. It is volatile so the double-checked creation under GET_PARSER publishes a
     * fully built parser to other threads.
     */
    private static volatile Parser<l> e = null;
    private int f;
    private int g;
    private long h;
    private String i = "";

    private l() {
    }

    public static final class a_2 extends GeneratedMessageLite.Builder<l, l.a_2> implements m {
        private a_2() {
            super(l.d);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean done = false;
        // One dispatch point for every generated-message operation. The runtime selects the
        // behaviour through methodToInvoke.
        switch (methodToInvoke) {
            case IS_INITIALIZED:
                return d;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                l other = (l) arg1;
                // Each field is merged using its presence bit from both messages, so the visitor
                // can tell "unset" apart from a default value.
                this.g = visitor.visitInt(k(), this.g, other.k(), other.g);
                this.h = visitor.visitLong(i(), this.h, other.i(), other.h);
                this.i = visitor.visitString(j(), this.i, other.j(), other.i);
                // Presence bits are combined only for this visitor, so a merge keeps every field
                // that either side had set.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.f |= other.f;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tags until end of input (tag 0) or until a tag that a(tag, input) declines
                // to handle.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint, tag 17 is field 2 as fixed 64-bit, and
                            // tag 26 is field 3 as a length-delimited string.
                            if (tag == 8) {
                                this.f |= 1;
                                this.g = input.readInt32();
                            } else if (tag == 17) {
                                this.f |= 2;
                                this.h = input.readFixed64();
                            } else if (tag == 26) {
                                String value = input.readStringRequireUtf8();
                                this.f |= 4;
                                this.i = value;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException ex) {
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    } catch (IOException ioException) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                        invalidProtocolBufferException.setUnfinishedMessage(this);
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return d;
            case GET_PARSER:
                if (e == null) {
                    synchronized (l.class) {
                        if (e == null) {
                            e = new GeneratedMessageLite.DefaultInstanceBasedParser<>(d);
                        }
                    }
                }
                return e;
            case NEW_MUTABLE_INSTANCE:
                return new l();
            case NEW_BUILDER:
                return new a_2();
            case MAKE_IMMUTABLE:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        return d;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (k()) {
            output.writeInt32(1, this.g);
        }
        if (i()) {
            output.writeFixed64(2, this.h);
        }
        if (j()) {
            output.writeString(3, this.i);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (k()) {
            size += CodedOutputStream.computeInt32Size(1, this.g);
        }
        if (i()) {
            size += CodedOutputStream.computeFixed64Size(2, this.h);
        }
        if (j()) {
            size += CodedOutputStream.computeStringSize(3, this.i);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    static {
        // Makes the shared default instance immutable before any code can reach it.
        d.makeImmutable();
    }

    public static Parser<l> l() {
        return d.getParserForType();
    }

    public boolean i() {
        return (this.f & 2) == 2;
    }

    public boolean j() {
        return (this.f & 4) == 4;
    }

    public boolean k() {
        return (this.f & 1) == 1;
    }
}
