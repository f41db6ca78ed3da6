/*
 * Yields lines one at a time, first draining the queued extraLines and then reading trimmed,
 * non-blank lines from reader. The line is held in currentLine, and advanceLine reports whether
 * one is available without consuming it.
 */
package com.alravo.core.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Queue;

import kotlin.jvm.internal.Intrinsics;

public final class LineReader {
    public final Queue<String> extraLines;
    public final BufferedReader reader;
    public String currentLine;

    public LineReader(Queue<String> extraLines, BufferedReader reader) {
        Intrinsics.checkNotNullParameter(extraLines, "extraLines");
        Intrinsics.checkNotNullParameter(reader, "reader");
        this.extraLines = extraLines;
        this.reader = reader;
    }

    public final boolean advanceLine() throws IOException {
        // advanceLine never clears currentLine, so it keeps returning true for the same line until
        // currentLine is set back to null.
        if (this.currentLine != null) {
            return true;
        }
        if (!this.extraLines.isEmpty()) {
            // Queued lines are returned as they are, without trimming or skipping blanks.
            this.currentLine = this.extraLines.poll();
            return true;
        }
        // Read until a line that is non-empty after trimming whitespace
        String str;
        do {
            String readLine = this.reader.readLine();
            this.currentLine = readLine;
            // At end of stream, currentLine is left null and false is returned.
            if (readLine == null) {
                return false;
            }
            str = readLine;
            int end = str.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                // Any char with code at most 32 counts as whitespace. Example: "  ab " moves start
                // to 2 and end to 3, giving "ab"; "   " ends with start 3 and end 2, so the empty
                // result is skipped.
                boolean isWhitespace = Intrinsics.compare(str.charAt(!startFound ? start : end), 32) <= 0;
                if (startFound) {
                    if (!isWhitespace) {
                        break;
                    } else {
                        end--;
                    }
                } else if (isWhitespace) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            str = str.subSequence(start, end + 1).toString();
            this.currentLine = str;
        } while (str == null || str.length() <= 0);
        return true;
    }
}
