/*
 * Name and value of one PEM header line, compared on both fields with null-safe equality;
 * PemWriter writes them as name: value.
 */
package pem;

public class PemHeader
{
    public String name;
    public String value;

    public PemHeader(
        String name,
        String value)
    {
        this.name = name;
        this.value = value;
    }

    public final int hashOf(String s)
    {
        if (s == null)  {
            return 1;
        }
        return s.hashCode();
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

    public final boolean equalsNullSafe(String a, String b)
    {
        return a == b || a != null && b != null && a.equals(b); 
    }

    @Override
    public boolean equals(
        Object o)
    {
        if (!(o instanceof PemHeader))
        {
            return false;
        }

        PemHeader other = (PemHeader)o;

        return other == this || equalsNullSafe(name, other.name) && equalsNullSafe(value, other.value);
    }

    @Override
    public int hashCode()
    {
        // A null field hashes as 1, in line with the null rule in equals; two null fields give 1 +
        // 31 * 1 = 32.
        return hashOf(name) + 31 * hashOf(value);
    }
}
