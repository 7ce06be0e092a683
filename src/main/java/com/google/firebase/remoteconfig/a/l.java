package com.google.firebase.remoteconfig.a;

import c.a.c.n;
import c.a.c.u;

import java.io.IOException;

/**
 * Protobuf-lite message with three optional fields. Bit 1, 2 and 4 of f record whether g, h and i
 * have been set.
 */
public final class l extends c.a.c.l<l, l.a_2> implements m {
    private static final l d = new l();
    /**
     * Parser singleton. It is volatile so the double-checked creation under GET_PARSER publishes a
     * fully built parser to other threads.
     */
    private static volatile u<l> e = null;
    private int f;
    private int g;
    private long h;
    private String i = "";

    private l() {
    }

    public static final class a_2 extends c.a.c.l.a_2<l, l.a_2> implements m {
        private a_2() {
            super(l.d);
        }
    }

    @Override
    protected final Object a(c.a.c.l.i_2 methodToInvoke, Object arg0, Object arg1) {
        boolean done = false;
        // One dispatch point for every generated-message operation. The runtime selects the
        // behaviour through methodToInvoke.
        switch (methodToInvoke) {
            case IS_INITIALIZED:
                return d;
            case VISIT:
                c.a.c.l.j visitor = (c.a.c.l.j) arg0;
                l other = (l) arg1;
                // Each field is merged using its presence bit from both messages, so the visitor
                // can tell "unset" apart from a default value.
                this.g = visitor.a(k(), this.g, other.k(), other.g);
                this.h = visitor.a(i(), this.h, other.i(), other.h);
                this.i = visitor.a(j(), this.i, other.j(), other.i);
                // Presence bits are combined only for this visitor, so a merge keeps every field
                // that either side had set.
                if (visitor == c.a.c.l.h_2.a) {
                    this.f |= other.f;
                }
                return this;
            case MERGE_FROM_STREAM:
                c.a.c.f_2 input = (c.a.c.f_2) arg0;
                c.a.c.h_2 extensionRegistry = (c.a.c.h_2) arg1;
                // Reads tags until end of input (tag 0) or until a tag that a(tag, input) declines
                // to handle.
                while (!done) {
                    try {
                        int tag = input.q();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint, tag 17 is field 2 as fixed 64-bit, and
                            // tag 26 is field 3 as a length-delimited string.
                            if (tag == 8) {
                                this.f |= 1;
                                this.g = input.g();
                            } else if (tag == 17) {
                                this.f |= 2;
                                this.h = input.f();
                            } else if (tag == 26) {
                                String value = input.o();
                                this.f |= 4;
                                this.i = value;
                            } else if (!a(tag, input)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (n ex) {
                        ex.a(this);
                        throw new RuntimeException(ex);
                    } catch (IOException ioException) {
                        n invalidProtocolBufferException = new n(ioException.getMessage());
                        invalidProtocolBufferException.a(this);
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
                            e = new c.a.c.l.b_2<>(d);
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

    static {
        // Makes the shared default instance immutable before any code can reach it.
        d.f();
    }

    public static u<l> l() {
        return d.c();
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
