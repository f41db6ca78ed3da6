package pem;

import org.bouncycastle.util.encoders.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class PemReader
    extends BufferedReader
{
    public static final String BEGIN = "-----BEGIN ";
    public static final String END = "-----END ";

    /**
     * Create a new PemReader based on the passed in Reader.
     *
     * @param reader the Reader to wrap.
     */
    public PemReader(Reader reader)
    {
        super(reader);
    }

    /**
     * Reads lines after a BEGIN line up to the first line that contains the END marker for this
     * type. Any line with a colon becomes a header, wherever it appears. The name is kept
     * untrimmed and the value trimmed. All other lines are trimmed and joined for Base64.decode.
     */
    public final PemObject readObject(String type)
        throws IOException
    {
        String           endMarker = END + type;
        StringBuilder    buf = new StringBuilder();
        String           line;
        List             headers = new ArrayList();

        while ((line = readLine()) != null)
        {
            if (line.indexOf(":") >= 0)
            {
                int    index = line.indexOf(':');
                String hdr = line.substring(0, index);
                String value = line.substring(index + 1).trim();

                headers.add(new PemHeader(hdr, value));

                continue;
            }

            // This is a substring match, so the END marker may sit anywhere in the line, with or
            // without trailing dashes.
            if (line.indexOf(endMarker) != -1)
            {
                break;
            }

            buf.append(line.trim());
        }

        // Input ended before the END marker.
        if (line == null)
        {
            throw new IOException(endMarker + " not found");
        }

        return new PemObject(type, headers, Base64.decode(buf.toString()));
    }

    /**
     * Read the next PEM object from the reader associated with this object.
     *
     * @return a PemObject describing the next object, or null if none is found.
     *
     * @throws IOException in case of a problem in reading the data.
     */
    public PemObject readPemObject()
        throws IOException
    {
        String line = readLine();

        // Skips any text before the first line that starts with BEGIN.
        while (line != null && !line.startsWith(BEGIN))
        {
            line = readLine();
        }

        if (line != null)
        {
            line = line.substring(BEGIN.length());
            int index = line.indexOf('-');

            // The type runs up to the first '-': "-----BEGIN CERTIFICATE-----" gives
            // "CERTIFICATE". If the type is empty, nothing is read and null is returned.
            if (index > 0)
            {
                String type = line.substring(0, index);

                return readObject(type);
            }
        }

        // Also reached at end of input. Either way, the BEGIN line has already been consumed.
        return null;
    }
}
