package pem;

import org.bouncycastle.util.io.pem.PemGenerationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A generic PEM object.
 */
public class PemObject
    implements PemGenerator
{
    /**
     * Shared read-only list used by the two-argument constructor.
     */
    public static final List EMPTY_HEADERS = Collections.unmodifiableList(new ArrayList());
    public String type;
    public List headers;
    public byte[] content;

    /**
     * PemObject with no headers.
     *
     * @param type the type of object.
     * @param content the binary content of the PEM object.
     */
    public PemObject(String type, byte[] content)
    {
        this(type, EMPTY_HEADERS, content);
    }

    /**
     * PemObject with headers.
     *
     * @param type the type of object.
     * @param headers a list of PemHeader objects.
     * @param content the binary content of the PEM object.
     */
    public PemObject(String type, List headers, byte[] content)
    {
        this.type = type;
        // The caller's list is wrapped, not copied, so later changes to that list still show
        // through. A null list makes the constructor throw. The content array is stored as given.
        this.headers = Collections.unmodifiableList(headers);
        this.content = content;
    }

    public String getType()
    {
        return type;
    }

    public List getHeaders()
    {
        return headers;
    }

    public byte[] getContent()
    {
        return content;
    }
    
    @Override
    public PemObject generate()
        throws PemGenerationException
    {
        // A PemObject is already a finished object, so it returns itself.
        return this;
    }
}
