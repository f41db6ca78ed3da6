/*
 * Writes PEM text: a BEGIN line with the type, optional name: value header lines followed by a
 * blank line, the Base64 content in lines of at most 64 characters, then an END line.
 * getOutputSize computes the length of that output from the same layout and the platform line
 * separator length.
 */
package pem;

import org.bouncycastle.util.encoders.Base64;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

/**
 * A generic PEM writer.
 */
public class PemWriter
    extends BufferedWriter
{
    public static final int LINE_LENGTH = 64;

    /**
     * One line buffer, refilled for each body line.
     */
    public char[] buf;
    public final int lineSeparatorLength;

    /**
     * Base constructor.
     *
     * @param out output stream to use.
     */
    public PemWriter(Writer out)
    {
        super(out);

        this.buf = new char[LINE_LENGTH];

        String sep = System.getProperty("line.separator");

        // newLine writes the platform line separator, so its length here lets getOutputSize count
        // each newLine.
        if (sep != null)
        {
            lineSeparatorLength = sep.length();
        }
        else
        {
            lineSeparatorLength = 2;
        }
    }

    /**
     * The boundary term is exact: for type CERTIFICATE and a one-char separator it gives 2 * (11 +
     * 10 + 1) + 10 = 54, the 28 and 26 chars of the BEGIN and END lines.
     */
    public int getOutputSize(PemObject obj)
    {
        // BEGIN and END boundaries.
        int size = (2 * (obj.getType().length() + 10 + lineSeparatorLength)) + 10;

        if (!obj.getHeaders().isEmpty())
        {
            for (Iterator it = obj.getHeaders().iterator(); it.hasNext();)
            {
                PemHeader hdr = (PemHeader)it.next();

                size += hdr.getName().length() + ": ".length() + hdr.getValue().length() + lineSeparatorLength;
            }

            size += lineSeparatorLength;
        }

        // Base64 length rounds up to whole 4-char groups: 5 bytes give (5 + 2) / 3 * 4 = 8 chars.
        int dataLen = ((obj.getContent().length + 2) / 3) * 4;

        // One separator per body line, found by ceiling division: 100 chars make 2 lines, so a
        // one-char separator brings the body to 102.
        size += dataLen + (((dataLen + LINE_LENGTH - 1) / LINE_LENGTH) * lineSeparatorLength);

        return size;
    }

    public final void writeEncoded(byte[] bytes)
        throws IOException
    {
        // The output of Base64.encode is written in lines of LINE_LENGTH characters, each ending in
        // newLine. The last line may be shorter. Each byte becomes one char. Empty output writes
        // no body lines.
        bytes = Base64.encode(bytes);

        // For example, 100 encoded chars give one line of 64 and one of 36.
        for (int i = 0; i < bytes.length; i += buf.length)
        {
            int index = 0;

            while (index != buf.length)
            {
                if ((i + index) >= bytes.length)
                {
                    break;
                }
                buf[index] = (char)bytes[i + index];
                index++;
            }

            this.write(buf, 0, index);
            this.newLine();
        }
    }

    public void writeObject(PemGenerator o)
        throws IOException
    {
        PemObject obj = o.generate();

        writeHeader(obj.getType());

        if (!obj.getHeaders().isEmpty())
        {
            for (Iterator it = obj.getHeaders().iterator(); it.hasNext();)
            {
                PemHeader hdr = (PemHeader)it.next();

                this.write(hdr.getName());
                this.write(": ");
                this.write(hdr.getValue());
                this.newLine();
            }

            this.newLine();
        }

        writeEncoded(obj.getContent());
        writeFooter(obj.getType());
    }

    public final void writeHeader(String type)
        throws IOException
    {
        this.write("-----BEGIN ");
        this.write(type);
        this.write("-----");
        this.newLine();
    }

    public final void writeFooter(String type)
        throws IOException
    {
        this.write("-----END ");
        this.write(type);
        this.write("-----");
        this.newLine();
    }
}
