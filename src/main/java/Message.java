/*
 * Wraps a type byte with either a DataInputStream over received bytes or a DataOutputStream over a
 * growing buffer. The byte-array constructor gives a readable message, the type-only constructor a
 * writable one whose toBytes returns what was written, and close shuts whichever stream exists.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Message
{
    private ByteArrayOutputStream byteOut;
    private DataOutputStream output;
    private ByteArrayInputStream byteIn;
    private DataInputStream input;
    public byte type;
    
    public final DataOutputStream getOutput() {
        return this.output;
    }
    
    public final DataInputStream getInput() {
        return this.input;
    }
    
    /**
     * Read mode: the output stream stays null.
     */
    public Message(final byte type, final byte[] data) {
        this.byteOut = null;
        this.output = null;
        this.byteIn = null;
        this.input = null;
        this.type = type;
        this.byteIn = new ByteArrayInputStream(data);
        this.input = new DataInputStream(this.byteIn);
    }
    
    /**
     * Write mode: the input stream stays null.
     */
    public Message(final byte type) {
        this.byteOut = null;
        this.output = null;
        this.byteIn = null;
        this.input = null;
        this.type = type;
        this.byteOut = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.byteOut);
    }
    
    /**
     * An IOException from closing is swallowed, so callers never see it.
     */
    public final void close() {
        try {
            if (isNotNull(this.input)) {
                this.input.close();
            }
            if (!isNotNull(this.output)) {
                return;
            }
            this.output.close();
        }
        catch (IOException ex) {
            "".length();
        }
    }
    
    /**
     * Needs a message built with the type-only constructor; other messages have no output buffer.
     */
    public final byte[] toBytes() {
        return this.byteOut.toByteArray();
    }
    
    /**
     * Leaves every stream null and type at 0.
     */
    public Message() {
        this.byteOut = null;
        this.output = null;
        this.byteIn = null;
        this.input = null;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
