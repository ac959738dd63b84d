/*
 * Fixed version value whose order, equality and hash all come from one packed integer code.
 */
package app.core;

public final class Version implements Comparable
{
    public static final Version DEFAULT = new Version();

    public final int code;

    // 2.2.20 packed as (major << 16) + (minor << 8) + patch
    public Version()
    {
        // Yields 2*65536 + 2*256 + 20 = 131604.
        code = (2 << 16) + ( 2 << 8) + (20 << 0) + 0;
    }

    @Override
    public String toString()
    {
        return "2.2.20";
    }

    @Override
    public int compareTo(Object other)
    {
        // Throws ClassCastException for anything that is not a Version.
        Version using = (Version) other;

        // Sign follows the code difference; every instance built by this constructor has code
        // 131604, so the result here is 0.
        return code - using.code;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        else if (!(other instanceof Version))
        {
            return false;
        }

        else if (code != ((Version) other).code)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return code;
    }
}
