/*
 * Supplies a PemObject on demand; PemWriter.writeObject writes whatever generate returns.
 */
package pem;

import org.bouncycastle.util.io.pem.PemGenerationException;

public interface PemGenerator
{
    public PemObject generate()
        throws PemGenerationException;
}
