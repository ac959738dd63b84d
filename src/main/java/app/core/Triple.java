/*
 * Immutable, serializable holder of three ImageView references. Equality, hash and text form are
 * built from all three fields in order, and any field may be null.
 */
package app.core;

import android.widget.ImageView;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Triple<A, B, C> implements Serializable
{
  public final ImageView first;

  public final ImageView second;

  public final ImageView third;

  public Triple(ImageView first, ImageView second, ImageView third)
  {

    this.first = first;

    this.second = second;

    this.third = third;
  }

  @Override
  public boolean equals(Object obj)
  {

    if (this == obj)
    {

      return true;
    }

    if (!(obj instanceof Triple))
    {

      return false;
    }

    // Erased cast; the areEqual checks below handle null fields on either side.
    Triple<A, B, C> triple = (Triple<A, B, C>) obj;

    if (!Intrinsics.areEqual(this.first, triple.first))
    {

      return false;
    }

    if (!Intrinsics.areEqual(this.second, triple.second))
    {

      return false;
    }

    if (!Intrinsics.areEqual(this.third, triple.third))
    {

      return false;
    }

    return true;
  }

  @Override
  public int hashCode()
  {

    // Each null counts as 0 and the sum is folded with 31; e.g. hashes 1, 2 and 3 give
    // (1*31+2)*31+3 = 1026.
    return (((this.first == null
               ? 0
               : this.first.hashCode()) * 31 + (this.second == null
        ? 0
        : this.second.hashCode())) * 31) + (this.third == null
        ? 0
        : this.third.hashCode());
  }

  @Override
  public String toString()
  {

    // Prints like "(x, y, z)", with "null" for empty fields.
    return "(" + this.first + ", " + this.second + ", " + this.third + ")";
  }
}
