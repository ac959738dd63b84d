/*
 * Immutable, serializable holder of two values, either of which may be null; equality, hash and
 * text form come from both fields in order.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable
{
  public final A first;

  public final B second;

  public Pair(A first, B second)
  {
    this.first = first;

    this.second = second;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
    {

      return true;
    }

    if (!(obj instanceof Pair))
    {

      return false;
    }

    // Unchecked cast: type arguments are erased, so a Pair of any types reaches the field
    // comparison, where Intrinsics.areEqual handles nulls.
    Pair<A, B> pair = (Pair<A, B>) obj;

    if (!Intrinsics.areEqual(this.first, pair.first))
    {

      return false;
    }

    if (!Intrinsics.areEqual(this.second, pair.second))
    {

      return false;
    }

    return true;
  }

  @Override
  public int hashCode()
  {

    // Null counts as 0; e.g. hashes 1 and 2 give 1*31+2 = 33, and Pair(null, null) gives 0.
    return ((this.first == null
               ? 0
               : this.first.hashCode()) * 31)
           + (this.second == null
               ? 0
               : this.second.hashCode());
  }

  @Override
  public String toString()
  {

    // Produces e.g. "(a, 1)", with null fields printed as "null".
    return "(" + this.first + ", " + this.second + ")";
  }
}
