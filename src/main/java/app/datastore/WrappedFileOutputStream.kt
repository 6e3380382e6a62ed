package app.datastore

import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Wraps the file output stream and prevents it from being closed.
 */
internal class WrappedFileOutputStream(val stream: FileOutputStream) : OutputStream() {

    /**
     * Callers may close this wrapper, but the FileOutputStream stays open for its owner.
     */
    override fun close() {
        // Intentionally blank; the underlying stream is not closed here.
    }

    override fun flush() {
        stream.flush()
    }

    override fun write(b: Int) {
        stream.write(b)
    }

    override fun write(b: ByteArray) {
        stream.write(b)
    }

    /**
     * Forwarded whole; the default OutputStream version would write one byte at a time.
     */
    override fun write(bytes: ByteArray, off: Int, len: Int) {
        stream.write(bytes, off, len)
    }
}
