/*
 * Wraps an editor's file stream so that every write, flush or close swallows IOException and sets
 * the editor's hasErrors flag. Editor.commit reads that flag to decide whether to keep the entry.
 */
package com.alravo.core.utils.libcore.io;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

// Marks the editor as failed instead of throwing on write errors
public final class FaultHidingOutputStream extends FilterOutputStream {
    public final Editor editor;

    public FaultHidingOutputStream(Editor editor, FileOutputStream out) {
        super(out);
        this.editor = editor;
    }

    @Override
    public final void write(int oneByte) {
        try {
            out.write(oneByte);
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    /**
     * Overridden so that bulk writes reach the underlying stream in one call rather than through
     * FilterOutputStream's per-byte default.
     */
    @Override
    public final void write(byte[] buffer, int offset, int length) {
        try {
            out.write(buffer, offset, length);
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    /**
     * A failure on close also flags the editor, so a later commit drops the entry.
     */
    @Override
    public final void close() {
        try {
            out.close();
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    @Override
    public final void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }
}
